package feedback.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import java.util.Timer;

import app.core.base.AppContext;
import net.lorrivel.ArrowResetListener;
import net.lorrivel.BaseActivity;
import net.lorrivel.ClearButtonListener;
import net.lorrivel.CloseButtonListener;
import net.lorrivel.ConfirmButtonListener;
import net.lorrivel.DismissListener;
import net.lorrivel.DropdownPopup;
import net.lorrivel.ExpandButtonListener;
import net.lorrivel.ExploreActions;
import net.lorrivel.FeedbackService;
import net.lorrivel.FeedbackServiceImpl;
import net.lorrivel.PressFeedbackListener;
import net.lorrivel.SendFeedbackListener;
import net.lorrivel.ShowKeyboardTask;
import net.lorrivel.ToggleListListener;

/**
 * The feedback screen: a type picked from R.array.e, a note and an optional contact, sent as an
 * e-mail to the feedback address. A tip is shown on the first visit, and a warning while the
 * device is offline until it is confirmed.
 */
public class FeedbackActivity extends BaseActivity {
    private final FeedbackService service = new FeedbackServiceImpl();
    /** No screen hands the feedback screen a set of explore actions; the listeners null-check it. */
    private ExploreActions actions;
    private DropdownPopup dropdown;
    private View tipView;
    private View offlineView;
    private TextView typeText;
    private ImageView typeArrow;
    private View contactView;
    private ImageView contactArrow;
    private EditText noteInput;
    private EditText contactInput;
    private View sendView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        tipView = findViewById(R.id.feedback_tip);
        offlineView = findViewById(R.id.feedback_offline);
        typeText = (TextView) findViewById(R.id.feedback_type);
        typeArrow = (ImageView) findViewById(R.id.feedback_type_arrow);
        contactView = findViewById(R.id.feedback_contact_box);
        contactArrow = (ImageView) findViewById(R.id.feedback_contact_arrow);
        noteInput = (EditText) findViewById(R.id.feedback_note);
        contactInput = (EditText) findViewById(R.id.feedback_contact);
        sendView = findViewById(R.id.feedback_send);

        dropdown = new DropdownPopup(typeText, R.array.e);
        dropdown.setSelectionListener(new DismissListener(this));
        dropdown.setOnDismissListener(new ArrowResetListener(this));
        findViewById(R.id.feedback_title).setOnClickListener(new CloseButtonListener(this));
        findViewById(R.id.feedback_tip_clear).setOnClickListener(new ClearButtonListener(this));
        findViewById(R.id.feedback_offline_confirm).setOnClickListener(new ConfirmButtonListener(this));
        findViewById(R.id.feedback_type_row).setOnClickListener(new ExpandButtonListener(this));
        findViewById(R.id.feedback_contact_header).setOnClickListener(new ToggleListListener(this));
        sendView.setOnClickListener(new SendFeedbackListener(this));
        sendView.setOnTouchListener(new PressFeedbackListener(this));

        tipView.setVisibility(service.isWarnTipShown() ? View.GONE : View.VISIBLE);
        service.markWarnTipShown();
        reload();
        new Timer().schedule(new ShowKeyboardTask(this), 300L);
    }

    /** Shows the offline warning while there is no network and it has not been confirmed. */
    public void reload() {
        offlineView.setVisibility(!service.isOnline() && !service.isWarnTip2Shown() ? View.VISIBLE : View.GONE);
    }

    public static ExploreActions getActions(FeedbackActivity a) {
        return a.actions;
    }

    public static View getTipView(FeedbackActivity a) {
        return a.tipView;
    }

    public static ImageView getArrowView(FeedbackActivity a) {
        return a.typeArrow;
    }

    public static View getCollapsibleView(FeedbackActivity a) {
        return a.contactView;
    }

    public static ImageView getToggleArrow(FeedbackActivity a) {
        return a.contactArrow;
    }

    public static View getPressView(FeedbackActivity a) {
        return a.sendView;
    }

    public static EditText getNoteInput(FeedbackActivity a) {
        return a.noteInput;
    }

    public static EditText getShareNamesInput(FeedbackActivity a) {
        return a.contactInput;
    }

    /** The offline warning was read: it is not shown again. */
    public static void handleConfirm(FeedbackActivity a) {
        a.service.markWarnTip2Shown();
    }

    /** Opens the type list under the anchor; picking a type shows it in the type field. */
    public static void showDropDown(FeedbackActivity a, View anchor) {
        a.dropdown.show(anchor);
    }

    /** Sends the note, and the contact when one is given, as an e-mail of the chosen type. */
    public static void submit(FeedbackActivity a, String note, String shareNames) {
        String content = shareNames.trim().length() == 0 ? note : note + "\n\n" + shareNames;
        Intent intent = a.service.createEmailIntent(content, a.typeText.getText().toString(), a.service.getFeedbackTitle());
        a.service.reportStats();
        AppContext.getContext().startActivity(intent);
    }
}
