// Replaces FancyButton of the button library mehdi.sakout.fancybuttons (not served by any registry).
package mehdi.sakout.fancybuttons;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A button: a text view (android:text, android:textColor, android:textSize, android:background ... from the
 * layout) that is clickable and centres its text unless the layout gives android:gravity.
 */
public class FancyButton extends AppCompatTextView {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public FancyButton(Context context) {
        this(context, null);
    }

    public FancyButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FancyButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "gravity") == null) {
            setGravity(Gravity.CENTER);
        }
        setClickable(true);
        setFocusable(true);
    }

    /** Text size in sp. */
    public void setTextSize(int sizeSp) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }
}
