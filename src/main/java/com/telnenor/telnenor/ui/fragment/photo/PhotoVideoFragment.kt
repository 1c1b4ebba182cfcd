/*
 * An empty screen that only inflates the video layout, with no data loading or setup in onInit.
 */
package com.telnenor.telnenor.ui.fragment.photo

import com.telnenor.telnenor.R
import com.pack.pack_wrapper.ui.fragment.PackCommonBaseFragment

class PhotoVideoFragment : PackCommonBaseFragment() {
    override fun layoutId(): Int = R.layout.app_photo_fragment_video

    override fun onInit() {
    }

    companion object {
        fun newInstance(): PhotoVideoFragment {
            return PhotoVideoFragment()
        }
    }
}
