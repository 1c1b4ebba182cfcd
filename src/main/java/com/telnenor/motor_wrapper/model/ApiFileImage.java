/*
 * Holds an uploaded image's id, full path and thumbnail path, and toString prints all three.
 */
package com.telnenor.motor_wrapper.model;

public class ApiFileImage {

    /**
     * id : 438
     */

    public int id;
    public String path;
    public String thumb;

    @Override
    public String toString() {
        return "ApiFileImage{" +
                "id=" + id +
                ", path='" + path + '\'' +
                ", thumb='" + thumb + '\'' +
                '}';
    }
}
