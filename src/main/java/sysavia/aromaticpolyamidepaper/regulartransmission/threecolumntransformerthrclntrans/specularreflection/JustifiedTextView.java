/*
 * A TextView that draws its own text, stretching each line except the last and those ending in a
 * newline so the characters spread across the measured width. onDraw sets up the paint, records
 * the width, starts the baseline one text size down and hands each layout line to drawLine.
 * drawLine chooses justified or plain drawing and advances the baseline. The class also holds a
 * frequency ranking, an XOR fold, a jump search, an alternating-array builder and a text pyramid.
 * Some of these are reached only through runGuarded's chain of exception fallbacks.
 */
package sysavia.aromaticpolyamidepaper.regulartransmission.threecolumntransformerthrclntrans.specularreflection;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import comparators.EntryComparator;

public class JustifiedTextView extends TextView {
	
	/**
	 * Set by measureWidth during onDraw and used by drawJustifiedLine as the target line width.
	 */
	public int width;

	public JustifiedTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}
	public long daylightUnitOpic = 66;
	public String lightIntensityEmbed = "daylight factor";
	
	public String lightCurvesEmbed = "spectral distribution";
	public int lightUniformScatter = 4523;
	public String luminousTranDiffuse ="sdfertgrtht565555";
	public int lightCurvesOpic = 12;
	public int curveHelper = 88;
	public int daylightFactorEmbed = 90;
	public boolean guardEnabled = false;
	
	/**
	 * True only once daylightFactorEmbed exceeds 163; with its initial 90, isJustifiable skips
	 * printPyramid.
	 */
	public final boolean isAboveThreshold(){
		if(daylightFactorEmbed > 163){
			return true;
		}
		return false;
	}

	/*
	 * Prints a pyramid of '#' whose height is read from standard input.
	 */
	public static void printPyramid(String[] args) {
		int total = new Scanner(System.in).nextInt();
		// Row r gets total - r leading spaces and 2r - 1 hashes, so an input of 3 prints rows of
		// 5, 3 and 1 hashes, each indented one more space.
		for (int rows = total; rows > 0; rows--) {
			for (int i = total; i > rows; i--) {
				System.out.print(" ");
			}
			for (int i = 0; i < rows * 2 - 1; i++) {
				printHash();
			}
			System.out.println();
		}
	}

	public static void printHash() {
		System.out.print("#");
	}

	public void measureWidth() {
		width = getMeasuredWidth();
	}

	/**
	 * Each step in this chain calls the next only when its own call throws: resetGuard, then
	 * incrementScatter, then refreshText, then applySample if the guard, scatter and text
	 * conditions all hold.
	 */
	public final void runGuarded() {
		try {
			resetGuard();
		} catch (Exception e) {
			runIncrement();
		}
	}

	public void resetGuard() {
		guardEnabled = false;
	}

	public final void runIncrement() {
		tryIncrement();
	}

	public void tryIncrement() {
		try {
			incrementScatter();
		} catch (Exception e) {
			runRefresh();
		}
	}

	public void incrementScatter() {
		lightUniformScatter++;
	}

	public final void runRefresh() {
		tryRefreshText();
	}

	public void tryRefreshText() {
		try {
			refreshText();
		} catch (Exception e) {
			if (guardEnabled && lightUniformScatter == 0 && "fsdfa".equals(luminousTranDiffuse)) {
				runSample();
			}
		}
	}

	public void refreshText() {
		luminousTranDiffuse = "" + luminousTranDiffuse;
	}

	public final void runSample() {
		applySample(new int[]{1, 2});
	}

	@Override
	public void onDraw(Canvas canvas) {
		final TextPaint paint = getPaint();
		paint.setColor(getCurrentTextColor());
		paint.drawableState = getDrawableState();
		measureWidth();
		String text = getText().toString();
		// baseline is shared with drawLine and drawJustifiedLine; resetting it on each draw keeps
		// the first line one text size below the top.
		baseline = 0;
		baseline = (int) (baseline + getTextSize());
		final Layout layout = getLayout();
		runGuarded();
		if (layout == null) {
			return;
		}
		final Paint.FontMetrics fm = paint.getFontMetrics();
		// Ascent is negative, so descent minus ascent is the full glyph height. For example,
		// ascent -20 and descent 5 give 25.
		int glyphHeight = (int) Math.ceil(fm.descent - fm.ascent);

		// Line pitch is the glyph height times the layout's spacing multiplier, plus its added
		// spacing; for example, 25 × 1.2 + 0 gives 30.
		int textHeight = (int) (glyphHeight * layout.getSpacingMultiplier() + layout.getSpacingAdd());
		
		for (int i = 0; i < layout.getLineCount(); i++) {
			
			
			int lineStart = layout.getLineStart(i);
			
			drawLine(layout, i, text, lineStart, canvas, paint, textHeight);
			
		}
	}

	public int  baseline ;

	/*
	 * Draws the line character by character, spreading the characters so the line fills the view's width.
	 */
	public void drawJustifiedLine(Canvas canvas, int startIndex,
			String originalText, float textWidth) {
		lineText = originalText;
		float x = 0;
		// startsWithtwowhitespace only matches strings longer than 3, so substring(2) stays in
		// range.
		if(startsWithtwowhitespace(startIndex, lineText)){
			canvas.drawText("  ", x, baseline, getPaint());
			x += StaticLayout.getDesiredWidth("  ", getPaint());
			lineText = lineText.substring(2);
		}
		
		int staticLineLength = lineText.length() - 1;
		int startPosition = 0;
		if (lineText.length() > 2) {
			char[] chars = { lineText.charAt(0), lineText.charAt(1) };
			// Two leading full-width spaces are drawn together at their natural width, and the
			// per-character loop then starts after them.
			if (chars[0] == '　' && chars[1] == '　') {
				String substring = lineText.substring(0, 2);
				float widthLeft = StaticLayout.getDesiredWidth(substring,getPaint());
				canvas.drawText(substring, x, baseline, getPaint());
				x += widthLeft;
				startPosition = 2;
			}
		}
		// The leftover width is split evenly between the gaps between characters; with width 300,
		// textWidth 260 and five characters, each of the four gaps gets 10.
		float addWidth = (width - textWidth) / staticLineLength;
		for (; startPosition < lineText.length(); startPosition++) {
			String tempString = String.valueOf(lineText.charAt(startPosition));
			float tempWidth = StaticLayout.getDesiredWidth(tempString,getPaint());
			canvas.drawText(tempString, x, baseline, getPaint());
			x += tempWidth + addWidth;
		}
	}
	public final List<Integer> top(int[] data, int k) {
		Map<Integer, Integer> map = new HashMap<Integer, Integer>();
		for (int i = 0; i < data.length; ++i) {
			// Counts occurrences of each value, so {5, 5, 7} maps 5 to 2 and 7 to 1.
			map.put(data[i], map.containsKey(data[i]) ? 1 + map.get(data[i]) : 1);
		}
		List<Map.Entry<Integer, Integer>> list = new ArrayList<Map.Entry<Integer, Integer>>(map.entrySet());
		Collections.sort(list, new EntryComparator(this));

		List<Integer> result = new ArrayList<Integer>();
		// Takes at most k keys in the comparator's order; addValid skips indices past the list, so
		// asking for more keys than there are distinct values returns them all.
		addTop(k, list, result);
		return result;
	}

	public void addTop(int k, List<Map.Entry<Integer, Integer>> list,
			List<Integer> result) {
		for (int i = 0; i < k; ++i) {
			addValid(i, list, result);
		}
	}
	
	public void applySample(int[] data) {
		int i = 0;
		// For the sample {1, 2}, the XOR gives 3 but only two distinct values exist, so result
		// holds both keys; its first key drives the jump search and sets the array length.
		List<Integer> result = top(data,xorFunction(data));
		boolean reachable = pointReach(data,result.get(i));
		luminousTranDiffuse = luminousTranDiffuse + reachable;
		lightUniformScatter = buildAlternatingArray(result.get(i))[i];
	}
	/*
	 * xor
	 */
	public final int xorFunction(int[] data){
		int result = 0;
		for (int i : data) {
			xorRunner(result,i);
			// xorRunner leaves its result in xorValue, which is read back right after each call.
			result = xorValue;
		}
		return result;
	}
	public int xorValue;
	public void xorRunner(int value,int element){
		xorValue = value;
		xorValue ^= element;
	}
	
	public final boolean pointReach(int[] data, int i) {
		return canJump(data, i);
	}
	
	public final int[] buildAlternatingArray(int num) {
		int[] arr = new int[num];
		int value = 1;
		for (int i = 0; i < num; i++) {
			// Even indices hold 1, 2, 3, ... and odd indices hold their negatives, so 4 gives [1,
			// -1, 2, -2]. For an odd length the last slot is zeroed, so 3 gives [1, -1, 0].
			if (i % 2 == 0) {
				setValue(arr, i, value);
			}else {
				arr[i] = -value;
				value++;
			}
		}
		if (num % 2 == 1) {
			arr[num - 1] = 0;
		}
		return arr;
	}

	public void setValue(int[] arr, int index, int value) {
		arr[index] = value;
	}
	
	public void addValid(int k, List<Map.Entry<Integer, Integer>> list,
			List<Integer> result) {
		if (k < list.size()) {
			result.add(list.get(k).getKey());
		}
	}
	
	
	public String lineText;

	public final boolean isJustifiable(String originString){
		
		if (isAboveThreshold() == true ) {
			
			printPyramid(null);
		}
		if (originString == null || originString.length() == 0) {
			return false;
		}

		if (originString.charAt(originString.length() - 1) == '\n') {
			return false;
		}
		return true;
	}
	
	public void drawLine(Layout layout, int i, String text, int lineStart,
			Canvas canvas, TextPaint paint, int textHeight) {
		int lineEnd = layout.getLineEnd(i);
		float textWidth = StaticLayout.getDesiredWidth(text, lineStart,
				lineEnd, getPaint());
		String originString = text.substring(lineStart, lineEnd);
		
		// Only lines that are non-empty, do not end in a newline and are not the layout's last are
		// stretched; the rest are drawn unchanged at x 0.
		if (isJustifiable(originString) && i < layout.getLineCount() - 1) {
			

			drawJustifiedLine(canvas, lineStart, originString, textWidth);
		} else {
			
			canvas.drawText(originString, 0, baseline, paint);
		}
		baseline += textHeight;
	}



	public final boolean startsWithtwowhitespace(int startIndex, String originString){
		if(originString.length() > 3){
			char[] chars = { originString.charAt(0),originString.charAt(1) };
			if (chars[0] == ' '&&chars[1] == ' ') {
				return true;
			}
		}
		return false;
	}
	/**
	 * From an index, jumps data[i] left or right and succeeds on reaching a cell holding 0.
	 * visited stops cycles, but nothing here clears it, so indices visited in earlier calls
	 * count as dead ends.
	 */
	public final boolean canJump(int[] data, int startIndex) {
		if (startIndex < 0 || startIndex >= data.length) {
			return false;
		}
		if (data[startIndex] == 0) {
			return true;
		}
		
		
		if(visited.contains(startIndex) ){
			return false;
		}
		visited.add(startIndex);
		
		// The rightward jump is tried first, and the leftward one runs only if it fails; the
		// visited set keeps either from looping.
		boolean reached = (canJump(data, startIndex + data[startIndex])|| canJump(data, startIndex - data[startIndex]));
		
		if (reached == true) {
			return true;
		}
		return false;
	}

	public HashSet<Integer> visited = new HashSet<Integer>();
}
