/*
 * Shows the image for a SelectState: setState stores the state and sets one of three image
 * resources, and setStateResources stores the three ids and then applies the current state again.
 */
package widget.check.state;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import net.lorrivel.SelectState;

/**
 * Shows one of three images for a selection state: none, some or all selected.
 */
public class CheckableButton extends ImageView {
    private int noneResId;
    private int multResId;
    private int allResId;
    private SelectState state = SelectState.NONE_SELECTED;

    public CheckableButton(Context context, AttributeSet set) {
        super(context, set);
    }

    /**
     * Reapplying the stored state makes the new images show at once.
     */
    public void setStateResources(int none, int mult, int all) {
        noneResId = none;
        multResId = mult;
        allResId = all;
        setState(state);
    }

    public void setState(SelectState state) {
        this.state = state;
        switch (state) {
            case ALL_SELECTED:
                setImageResource(allResId);
                break;
            case MULT_SELECTED:
                setImageResource(multResId);
                break;
            // NONE_SELECTED and any other value fall through to the none image.
            default:
                setImageResource(noneResId);
                break;
        }
    }

    public SelectState getState() {
        return state;
    }
}
