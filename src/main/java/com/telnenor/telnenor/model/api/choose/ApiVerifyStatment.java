/*
 * Holds one statement text and its list of explanation lines.
 */
package com.telnenor.telnenor.model.api.choose;

import java.util.List;

public class ApiVerifyStatment {
    public String statement;
    public List<String> explain;
}
