/*
 * A fragment that inflates its layout through a view-binding delegate and returns the binding root
 * as its view. Once the view exists, it sets the text of the demo text view.
 */
package com.telnenor.telnenor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.telnenor.telnenor.databinding.FragmentTempBinding

class TempFragment : Fragment() {
    val binding: FragmentTempBinding by FragmentViewBinding(FragmentTempBinding::class.java, this)
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.amTvDemo.text = "哈哈哈"
    }
}
