/*
 * A RatingBar that listens to its own changes and forwards each new star count, whether set by the
 * user or in code, to one optional listener.
 */
package sysavia.aromaticpolyamidepaper.regulartransmission.threecolumntransformerthrclntrans.specularreflection;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * The rate dialog's star bar: tells its listener each change of stars.
 */
public class OutCarLampItem extends RatingBar implements RatingBar.OnRatingBarChangeListener {
    public OnRatingChangeListener onRatingChangeListener;

    public OutCarLampItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Any later setOnRatingBarChangeListener call would replace this forwarding.
        setOnRatingBarChangeListener(this);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (onRatingChangeListener != null) {
            // fromUser is dropped, so listeners cannot tell user changes from programmatic ones.
            onRatingChangeListener.onRatingChanged(rating);
        }
    }

    public interface OnRatingChangeListener {
        void onRatingChanged(float stars);
    }
}
