// Stand-in for the toast library the app calls under the obfuscated name c.f.a.a_2 (from
// app.util.ToastUtil): a Toast whose view is a rounded dark box holding a TextView with the id the
// caller names, placed with the caller's gravity and offsets.
package c.f.a;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public class a_2 {
    private final Context context;
    private final TextView textView;
    private int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    private int xOffset;
    private int yOffset;

    private a_2(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        textView = new TextView(this.context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, this.context.getResources().getDisplayMetrics());
        textView.setPadding(padding * 2, padding, padding * 2, padding);
        textView.setTextColor(Color.WHITE);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC333333);
        background.setCornerRadius(padding);
        textView.setBackground(background);
    }

    public static a_2 make(Context context) {
        return new a_2(context);
    }

    /** Shows text in the toast's TextView, which carries the given view id. */
    public a_2 setText(int viewId, String text) {
        textView.setId(viewId);
        textView.setText(text);
        return this;
    }

    public a_2 setGravity(int gravity, int xOffset, int yOffset) {
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        return this;
    }

    public void show() {
        Toast toast = Toast.makeText(context, textView.getText(), Toast.LENGTH_SHORT);
        toast.setView(textView);
        toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
    }
}
