/*
 * Checks the justified text view's drawing and the construction paths of several custom views. The
 * justified test measures and lays out the view at 200 pixels wide. It then draws onto a canvas
 * whose drawText records each string and position instead of painting. The recorded calls are
 * matched against the view's own Layout line breaks. A second test builds each view class through
 * both constructors by reflection and checks that the XML one applies attributes.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import briviza.integratingsphere.chandeliers.utilizationfactor.ThresholdOuterV;
import briviza.integratingsphere.chandeliers.utilizationfactor.ownwardFluxpBut;
import garririo.watertightluminaire.fullcutoffluminaire.artificiallamplight.holder.PartNumberButto;
import garririo.watertightluminaire.fullcutoffluminaire.artificiallamplight.holder.terProofLampbLa;
import low.exceedingthespecifications.floorlamp.freewheeldiode.decoder.tricLightSource;
import most.spectrum.ratedpowerofatypeoflamp.i.CStageResinCHav;
import sysavia.aromaticpolyamidepaper.regulartransmission.threecolumntransformerthrclntrans.specularreflection.JustifiedTextView;

/** The justified text view and the other custom views. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void justifiedTextSpreadsEachLineButTheLastAcrossTheWidth() {
        // Long enough to wrap into at least three lines at 200 pixels, so there are several
        // justified lines plus a last line.
        String text = "alpha beta gamma delta epsilon zeta eta theta iota kappa lambda mu nu xi";
        JustifiedTextView view = new JustifiedTextView(context, Robolectric.buildAttributeSet().build());
        view.setText(text);
        // Exact width with unspecified height lets the view pick a height from its line count, and
        // the bitmap below is sized from it.
        view.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 200, view.getMeasuredHeight());
        List<String> drawn = new ArrayList<>();
        List<float[]> at = new ArrayList<>();
        // Only the String overload of drawText is overridden, so the assertions assume the view
        // draws through it. Calls through other overloads would not be recorded.
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String s, float x, float y, Paint paint) {
                drawn.add(s);
                at.add(new float[] {x, y});
            }
        };
        view.draw(canvas);

        Layout layout = view.getLayout();
        int lines = layout.getLineCount();
        assertTrue(lines >= 3);
        int k = 0;
        float lastY = 0;
        // Every line but the last is drawn one character per call. All its characters share one
        // baseline, x strictly increases, and baselines increase from line to line.
        for (int i = 0; i < lines - 1; i++) {
            String line = text.substring(layout.getLineStart(i), layout.getLineEnd(i));
            float y = at.get(k)[1];
            assertTrue(y > lastY);
            lastY = y;
            for (int c = 0; c < line.length(); c++, k++) {
                assertEquals(String.valueOf(line.charAt(c)), drawn.get(k));
                assertEquals(y, at.get(k)[1], 0f);
                assertTrue(c == 0 || at.get(k)[0] > at.get(k - 1)[0]);
            }
            // The last character's x plus its measured width must reach the 200-pixel right edge
            // within 1.5 pixels, which is what stretching the gaps achieves.
            assertEquals(200f, at.get(k - 1)[0] + view.getPaint().measureText(drawn.get(k - 1)), 1.5f);
        }
        // The last line is drawn as one string at x = 0 below the others. The size check proves
        // nothing else was drawn after it.
        assertEquals(text.substring(layout.getLineStart(lines - 1)), drawn.get(k));
        assertEquals(0f, at.get(k)[0], 0f);
        assertTrue(at.get(k)[1] > lastY);
        assertEquals(k + 1, drawn.size());

        // A line opening with two spaces draws them as one piece, then every character after them.
        drawn.clear();
        view.drawJustifiedLine(canvas, 0, "  abcd", 100f);
        assertEquals(Arrays.asList("  ", "a", "b", "c", "d"), drawn);
    }

    @Test
    public void otherViewsBuildFromCodeAndFromXml() throws Exception {
        // Only contentDescription is set, a standard View attribute, so it reaches the view only
        // if the constructor passes the attribute set on to View.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.contentDescription, "from xml").build();
        for (Class<?> type : new Class<?>[] {ThresholdOuterV.class, ownwardFluxpBut.class,
                PartNumberButto.class, terProofLampbLa.class, tricLightSource.class,
                CStageResinCHav.class}) {
            // getConstructor throws NoSuchMethodException when a class lacks a public constructor
            // of that shape, failing the test.
            assertTrue(type.getConstructor(Context.class).newInstance(context) instanceof View);
            View fromXml = (View) type.getConstructor(Context.class, AttributeSet.class)
                    .newInstance(context, attrs);
            // The class name is the failure message, so a failure names the view that dropped the
            // attribute.
            assertEquals(type.getName(), "from xml", fromXml.getContentDescription());
        }
    }
}
