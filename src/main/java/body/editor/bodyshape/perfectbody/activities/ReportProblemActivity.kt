/*
 * Collects a reason from a spinner plus a subject and a message, then hands them to an e-mail app.
 * onItemSelected keeps selectedReason in step with the spinner, and the first entry is a prompt
 * that clears it. Submit checks all three inputs, appends device information to the message and
 * calls composeEmail. That call finishes the screen only if the chooser starts.
 */
package body.editor.bodyshape.perfectbody.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import android.widget.Toast
import app.ui2.LocalizedActivity
import body.editor.bodyshape.perfectbody.R
import com.google.firebase.analytics.FirebaseAnalytics
import databinding.ActivityReportProblemBinding
import adapters.SpinnerTextAdapter

class ReportProblemActivity :  LocalizedActivity() ,
    AdapterView.OnItemSelectedListener {

    /**
     * This lateinit field and the others below are assigned only in the valid-submit branch;
     * reading one before that throws UninitializedPropertyAccessException.
     */
    lateinit var subjectText: String
    lateinit var messageText: String

    lateinit var categoryText: String

    val binding by lazy { ActivityReportProblemBinding.inflate(layoutInflater) }

    lateinit var deviceInfo: String
    lateinit var bodyText: String
     var selectedReason: String?=null
    /**
     * Recipient that submit passes to composeEmail.
     */
    val supportEmail = "support@mail.example"
    /**
     * Index 0 must be the prompt, because onItemSelected treats position 0 and reasons[0] as "no
     * reason".
     */
    private val reasons = ArrayList<String>()

    /** The older report form's values, which ClickDispatcher branch 1 fills; this screen leaves them empty. */
    var deviceName = ""
    var fullName = ""
    var email = ""
    var problem = ""
    var message = ""
    var feature: String? = null

    companion object{
        /**
         * Spinner position of the prompt entry.
         */
        private const val DEFAULT_POSITION: Int = 0
    }
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)


        // The list is filled before the spinner adapter is created from it below.
        reasons.add(getString(R.string.slect_a_reason))
        reasons.add(getString(R.string.string_trouble_adding_a_new_game))
        reasons.add(getString(R.string.string_trouble_removing_games_or_game_members))
        reasons.add(getString(R.string.string_poor_performance))
        reasons.add(getString(R.string.string_engine_not_turning_over))
        reasons.add(getString(R.string.string_trouble_activating_your_game))
        reasons.add(getString(R.string.string_trouble_installing_game))
        reasons.add(getString(R.string.string_trouble_redeeming_a_referral_code))

        binding.btnSubmit.setOnClickListener {
            binding.apply {

                FirebaseAnalytics.getInstance(this@ReportProblemActivity).logEvent("submitbtn_tap_ProblemScrn", null)


                // Text is trimmed before the emptiness check, so whitespace-only input counts as
                // missing; a null selectedReason means the prompt is still selected.
                if (selectedReason.isNullOrEmpty()
                    || editTextSubject.text.toString().trim().isNullOrEmpty()
                    || editTextMessage.text.toString().trim().isNullOrEmpty()
                ) {
                    // show message that something is required
                    Toast.makeText(
                        this@ReportProblemActivity,
                        getString(R.string.string_text_field_is_required),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // Example: manufacturer "acme" and model "X1" give "Acme X1".
                    deviceInfo = Build.MANUFACTURER.replaceFirstChar { it.titlecase() } + " " + Build.MODEL
                    bodyText = "" + editTextMessage.text.toString().trim() +
                            "" + "\nDevice Information: " + deviceInfo
                    // Re-reads the spinner's current item, overwriting the value onItemSelected
                    // stored.
                    selectedReason = binding.reason.selectedItem.toString().trim()

                    FirebaseAnalytics.getInstance(this@ReportProblemActivity).logEvent("Problem_selcted_problem_Bug", null)

                    messageText = editTextMessage.text.toString().trim()
                    subjectText = editTextSubject.text.toString().trim()

                    // The subject sent becomes "reason: subject".
                    composeEmail(supportEmail, subjectText, bodyText, selectedReason)

                }
            }
        }



        // The listener is set before the adapter, so the spinner's first reported selection
        // reaches onItemSelected.
        binding.reason.onItemSelectedListener = this
        // Creating adapter for spinner
        val dataAdapter = SpinnerTextAdapter(this, reasons)
        // Drop down layout style
        dataAdapter
            .setDropDownViewResource(R.layout.spinner_dropdown_item)
        // attaching data adapter to spinner
        binding.reason.adapter = dataAdapter
        binding.flGoBack.setOnClickListener {




            FirebaseAnalytics.getInstance(this).logEvent("backTap_ProblemScrn", null)



            finish()
        }
    }


    override fun onItemSelected(parent: AdapterView<*>?, convertView: View?, position: Int, id: Long) {
        // parent must be non-null, and the row view is cast to TextView, so the adapter's selected
        // view must be a TextView; the prompt row is drawn grey.
        if (parent!!.getItemAtPosition(position).toString() == reasons[0]) {

            var selectedText: TextView = convertView as TextView
            selectedText.setTextColor(Color.GRAY);

        }
        // Every selection except the prompt entry stores its trimmed text; the prompt clears it.
        selectedReason = if (position == DEFAULT_POSITION) null else binding.reason.selectedItem.toString().trim()

    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    /** Hands the report to an e-mail app: to [email], the reason and subject as subject, [body] as text. */
    private fun composeEmail(email: String, subject: String, body: String, reason: String?) {
        val intent = Intent(Intent.ACTION_SEND)
        // The message/rfc822 type limits the chooser to apps that accept e-mail content.
        intent.type = "message/rfc822"
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        intent.putExtra(Intent.EXTRA_SUBJECT, "$reason: $subject")
        intent.putExtra(Intent.EXTRA_TEXT, body)
        try {
            // The screen finishes only after the chooser starts; with no matching app, the toast
            // is shown and the form stays open.
            startActivity(Intent.createChooser(intent, getString(R.string.str_send_email)))
            finish()
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, getString(R.string.no_email_app_found), Toast.LENGTH_SHORT).show()
        }
    }

}
