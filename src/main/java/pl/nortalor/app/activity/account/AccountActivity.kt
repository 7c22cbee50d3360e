/*
 * Hosts the account screen: a toolbar with up navigation and the user-data title, and UserFragment
 * in the content area. The fragment is added only on a fresh start, since the fragment manager
 * restores it after recreation.
 */
package pl.nortalor.app.activity.account

import android.os.Bundle
import androidx.activity.viewModels
import pl.nortalor.app.R
import pl.nortalor.app.activity.account.user.UserFragment
import pl.nortalor.app.activity.base.BaseActivity
import pl.nortalor.app.databinding.ActivityAccountBinding

/**
 * Account of the logged-in user: bought licences and settings, in the tabs of [UserFragment].
 */
class AccountActivity : BaseActivity() {

    /**
     * Scoped to this activity through the androidx viewModels delegate, so it outlives
     * configuration changes; the layout binds to it.
     */
    private val viewModel: AccountViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityAccountBinding.inflate(layoutInflater)
        binding.viewModel = viewModel
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.user_data)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.content, UserFragment()).commit()
        }
    }

    /**
     * Up closes this activity instead of navigating to a declared parent.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
