/*
 * Holds the group under audit; mApiImGroup must be assigned before it is read.
 */
package com.telnenor.telnenor.viewmodel.community

import com.telnenor.telnenor.model.api.im.ApiImGroup
import com.pack.pack_wrapper.viewmodel.BaseViewModel

class ClubMemberAuditVM : BaseViewModel() {

    lateinit var mApiImGroup: ApiImGroup
}
