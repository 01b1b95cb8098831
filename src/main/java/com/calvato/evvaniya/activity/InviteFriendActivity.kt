package com.calvato.evvaniya.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.calvato.evvaniya.R
import com.calvato.evvaniya.databinding.ActivityInviteFriendBinding
import com.calvato.evvaniya.utils.BaseUtils
import com.calvato.evvaniya.utils.UiUtils

/**
 * Shows the user's referral code, which a friend enters at sign-up, with copy and share.
 */
class InviteFriendActivity : BaseActivity() {
    lateinit var binding: ActivityInviteFriendBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInviteFriendBinding.inflate(layoutInflater)
        setContentView(binding.root)
        listener()
    }

    fun listener() {
        UiUtils.relativeLayoutBgColor(binding.top, sharedHelper.primaryColor, null)
        UiUtils.notificationBar(this, sharedHelper.primaryColor, null)
        UiUtils.buttonBgColor(binding.copy, sharedHelper.primaryColor, null)
        UiUtils.buttonBgColor(binding.share, sharedHelper.primaryColor, null)
        val code = sharedHelper.referCode
        binding.code.text = code
        binding.back.setOnClickListener { finish() }

        binding.copy.setOnClickListener {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("label", code))
            Toast.makeText(this, getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()
        }

        binding.share.setOnClickListener {
            val shop = BaseUtils.nullCheckerStr(sharedHelper.shopWebData.name).ifEmpty { getString(R.string.app_name) }
            val send = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, getString(R.string.acts_invite_text, shop, code))
            startActivity(Intent.createChooser(send, getString(R.string.share_with)))
        }
    }
}
