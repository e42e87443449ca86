/*
 * Builds an option dialog for a path. It shows the path with a folder icon or a file-type icon, a
 * check text view, and two action text views. The check view keeps its state in the View selected
 * flag: CheckToggleListener flips it, and PrimaryActionListener and SecondaryActionListener read
 * it when passing the choice to the FileOptionCallback. Each view is looked up, and its setup is
 * skipped if the layout lacks it.
 */
package net.lorrivel;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import java.io.File;

public class FileOptionDialog extends ContentWrapDialog {
    /**
     * Package-visible so the click listeners can reach it; it is a text view whose selected flag
     * acts as the checked state.
     */
    TextView checkBox;
    public FileOptionDialog(Activity activity, String path, boolean hideCheckBox, final FileOptionCallback callback) {
        super(activity, true);
        View view = View.inflate(activity, R.layout.br, null);
        TextView message2 = (TextView) view.findViewById(R.id.kf);
        if (message2 != null) {
            // Anti-aliasing is turned on for the paint of each text view that is found.
            message2.getPaint().setAntiAlias(true);
        }
        TextView message3 = (TextView) view.findViewById(R.id.kg);
        if (message3 != null) {
            message3.getPaint().setAntiAlias(true);
        }
        TextView message4 = (TextView) view.findViewById(R.id.kh);
        if (message4 != null) {
            message4.getPaint().setAntiAlias(true);
            // An empty path leaves the layout's text in place. The path must still be non-null,
            // because new File(null) throws a NullPointerException.
            if(!TextUtils.isEmpty(path)) {
                message4.setText(path);
            }
            File file = new File(path);
            // A missing file gets no icon. A folder gets hk, and a file gets an icon chosen by its
            // type code.
            if(file.exists()) {
                if (file.isDirectory()) {
                    Drawable draw = NotificationBuilder.getDrawable(activity,R.drawable.hk);
                    message4.setCompoundDrawablesWithIntrinsicBounds(draw,null,null,null);
                } else {
                    Drawable draw = null;

                    // FileCreator.getFileType codes 0 to 8 each pick a drawable; any other code
                    // falls back to the same icon as code 0.
                    switch (FileCreator.getFileType(file.getAbsolutePath())){
                        case 0:
                            draw = NotificationBuilder.getDrawable(activity,R.drawable.hi);
                            break;
                        case 1:
                            draw = NotificationBuilder.getDrawable(activity,R.drawable.hn);
                            break;
                        case 2:
                            draw = NotificationBuilder.getDrawable(activity,R.drawable.hp);
                            break;
                        case 3:
                            draw = NotificationBuilder.getDrawable(activity,R.drawable.hl);
                            break;
                        case 4:
                            draw = NotificationBuilder.getDrawable(activity,R.drawable.hh);
                            break;
                        case 5:
                            draw = NotificationBuilder.getDrawable(activity,R.drawable.ho);
                            break;
                        case 6:
                            draw = NotificationBuilder.getDrawable(activity,R.drawable.hj);
                            break;
                        case 7:
                            draw = NotificationBuilder.getDrawable(activity,R.drawable.hm);
                            break;
                        case 8:
                            draw = NotificationBuilder.getDrawable(activity,R.drawable.hq);
                            break;
                        default:
                            draw = NotificationBuilder.getDrawable(activity,R.drawable.hi);
                            break;

                    }
                    // If getDrawable returns null, setCompoundDrawables is not called and the text
                    // view keeps whatever icon the layout gave it.
                    if(draw!=null) {
                        message4.setCompoundDrawablesWithIntrinsicBounds(draw, null, null, null);
                    }
                }
            }
        }
        checkBox = (TextView) view.findViewById(R.id.ki);
        if (checkBox != null) {
            checkBox.getPaint().setAntiAlias(true);
            // GONE is used so a hidden check view takes no space; the toggle listener is attached
            // either way.
            if(hideCheckBox){
                checkBox.setVisibility(View.GONE);
            }else{
                checkBox.setVisibility(View.VISIBLE);
            }
            checkBox.setOnClickListener(new CheckToggleListener(this));
        }
        TextView message6 = (TextView) view.findViewById(R.id.kk);
        if (message6 != null) {
            message6.getPaint().setAntiAlias(true);
            // kk triggers onPrimary and kj triggers onSecondary, each with the current selected
            // flag.
            message6.setOnClickListener(new PrimaryActionListener(FileOptionDialog.this, callback));
        }
        TextView message7= (TextView) view.findViewById(R.id.kj);
        if (message7 != null) {
            message7.getPaint().setAntiAlias(true);
            message7.setOnClickListener(new SecondaryActionListener(FileOptionDialog.this, callback));
        }
        // ContentWrapDialog wraps the content and sets its width to the screen width.
        super.setContentView(view);
    }
}
