/*
 * Runs the feedback form. On creation it titles the header, wires the submit button and fills the
 * name field from the session. submit checks the name field and then the feedback field and marks
 * only the first empty one. Otherwise it posts the trimmed feedback through the ViewModel behind a
 * loader. Success clears the feedback box, and any response whose error flag is set shows the
 * server's message.
 */
package com.calvato.evvaniya.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.calvato.evvaniya.R
import com.calvato.evvaniya.activity.DashBoardActivity
import com.calvato.evvaniya.databinding.FragmentFeedbackBinding
import com.calvato.evvaniya.network.ViewModel
import com.calvato.evvaniya.session.SharedHelper
import com.calvato.evvaniya.utils.DialogUtils
import com.calvato.evvaniya.utils.UiUtils

/**
 * Feedback form for a logged-in customer. The name is prefilled from the session; the request
 * sends the session's name and mobile with the typed feedback. An empty field is refused here.
 */
class FeedbackFragment : Fragment() {
    var binding: FragmentFeedbackBinding? = null
    var viewModel: ViewModel? = null
    var sharedHelper: SharedHelper? = null
    var dashBoardActivity: DashBoardActivity? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFeedbackBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this)[ViewModel::class.java]
        sharedHelper = SharedHelper(requireContext())
        dashBoardActivity = activity as DashBoardActivity?
        binding!!.header.name.visibility = View.VISIBLE
        binding!!.header.name.text = getString(R.string.feed_back)
        dashBoardActivity!!.updateBadges(binding!!.header)
        listener()
        binding!!.uname.setText(sharedHelper!!.name)
        return binding!!.root
    }

    /**
     * Tints the header, submit button and both input layouts with the shop's primary colour, then
     * hooks up the header search and the submit button.
     */
    fun listener() {
        UiUtils.relativeLayoutBgColor(binding!!.header.linear, sharedHelper!!.primaryColor, null)
        UiUtils.buttonBgColor(binding!!.submit, sharedHelper!!.primaryColor, null)
        UiUtils.editTextColor(binding!!.filledTextField, sharedHelper!!.primaryColor, null)
        UiUtils.editTextColor(binding!!.filledTextField1, sharedHelper!!.primaryColor, null)
        dashBoardActivity!!.searchTopLoad(binding!!.header.searchHome)
        binding!!.submit.setOnClickListener { submit() }
    }

    private fun submit() {
        // Errors from the previous tap are cleared first, so only the field failing now is marked.
        binding!!.filledTextField.error = null
        binding!!.filledTextField1.error = null
        if (binding!!.uname.text.toString().trim().isEmpty()) {
            binding!!.filledTextField.error = getString(R.string.please_enter_name)
            return
        }
        val text = binding!!.feedback.text.toString().trim()
        if (text.isEmpty()) {
            binding!!.filledTextField1.error = getString(R.string.please_enter_feedback)
            return
        }
        DialogUtils.showLoader(requireContext())
        // Observing with viewLifecycleOwner ties delivery to the fragment's view, so no result is
        // handled after that view is destroyed.
        viewModel?.feedback(requireContext(), text)?.observe(viewLifecycleOwner) {
            DialogUtils.dismissLoader()
            it?.let { response ->
                if (response.error == false) {
                    binding!!.feedback.setText("")
                }
                // A null error flag shows nothing; true or false shows the message, which must
                // then be non-null.
                if (response.error != null) {
                    UiUtils.showSnack(binding!!.root, response.message!!)
                }
            }
        }
    }
}
