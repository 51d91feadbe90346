package spans;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.functions.Function0;

/** A link in running text: underlined in the link colour, runs onClick when tapped. */
public class ClickableTextSpan extends ClickableSpan {
    private final Function0 onClick;

    public ClickableTextSpan(Function0 onClick) {
        this.onClick = onClick;
    }

    @Override
    public void onClick(View widget) {
        onClick.invoke();
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        paint.setUnderlineText(true);
    }
}
