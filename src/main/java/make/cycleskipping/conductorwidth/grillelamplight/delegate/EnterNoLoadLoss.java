/*
 * Drives a screen with five click targets: close, create a home-screen shortcut to
 * BinderOutzActiv, open MainBusfActivit, open werGoodCoreaAct, and toggle a sound flag. The sound
 * flag is saved in PreferenceStore under "flag_sound_off" and mirrored by the selected state of
 * soundIcon. soundIcon is looked up in applyLayout and used by onPostLayout and both sound
 * setters, so applyLayout has to run before them. Shortcut creation pins through ShortcutManager
 * on API 26 and later, and otherwise sends the launcher's uninstall-then-install broadcasts.
 * Starting from solve, a chain of array helpers ranks values by frequency, tests jump reachability
 * and builds an alternating sequence, sharing visitedIndices, counter, buffer and the intent
 * fields with the rest of the class.
 */
package make.cycleskipping.conductorwidth.grillelamplight.delegate;

import app.analytics.EventReporter;
import app.core.BaseActivity;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.flash.PreferenceStore;

import app.shortcut.receiver.ShortcutReceiver;

import com.led.flashlight.superbright.mutifunction.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import app.delegate.listeners.NoLoadLossComparator;

import sorting.SelectionSort;

public class EnterNoLoadLoss extends BaseActivity implements View.OnClickListener {

    public Intent baseIntent;
    public Bundle extras;
    public int counter;
    public Intent resultIntent;
    /**
     * Starts true so that the first sound-state apply after creation does not log "open_sound".
     * Both resetFirstRun and resetFirstRunState clear it, and nothing here sets it back to true.
     */
    public boolean firstRun = true;
    public String droopRate = "droop rate";
    public String meterName = "photometry";
    public String action;
    public Intent flaggedIntent;
    /**
     * Static, so it is shared by every instance and starts false. buildSequence does its extra
     * date printing and intent work only while this is true.
     */
    public static boolean enabled;
    public Intent sourceIntent;
    public String buffer = "sdjfkasd";
    public long threshold = 62;
    public String label = "non woven fabric";
    public String spacingCoefficient = "coefficient ofsunshine spacing";
    public int clickCount = 4523;
    public String lightingMode = "artificial lighting";
    public long duration = 33;
    public int limit = 70;
    public HashSet<Integer> visitedIndices = new HashSet<>();
    public boolean launching = false;
    public Intent parentIntent;
    /**
     * Its selected state is the current sound flag. onClick reads it to decide the toggled value,
     * so it must stay in step with what was saved.
     */
    public ImageView soundIcon;

    @Override
    public int getLayoutId() {
        return R.layout.cstageresinc;
    }

    @Override
    public void onPostLayout() {
        super.onPostLayout();
        // With no stored value the default is true, so a fresh install starts with the icon
        // selected. setSoundOff then writes that same value back.
        boolean soundOff =
                PreferenceStore.getInstance(this).loadBoolean("flag_sound_off", true);
        setSoundOff(soundOff);
        // This logs only on a later call, because firstRun is still true during the first
        // onPostLayout and is cleared right after it.
        if (soundOff && !firstRun) {
            logEvent("open_sound", "008");
        }
        resetFirstRun();
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // Both binders call findViewById, so the layout must already be inflated when onInitData
        // runs.
        bindClickListeners();
        bindExtraListeners();
    }

    @Override
    public void applyLayout() {
        super.applyLayout();
        ((TextView) findViewById(R.id.egreeofcompensa)).setText(R.string.backbardlan);
        soundIcon = findViewById(R.id.tandardclearsky);
    }

    /**
     * If sourceIntent is null, action keeps whatever value it already held.
     */
    public void loadAction() {
        if (sourceIntent != null) {
            action = sourceIntent.getAction();
        }
    }

    public final void installShortcut() {
        Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        // Asks the launcher not to add a second copy of a shortcut with the same name.
        // sendInstallShortcut then adds the icon and the launch intent before broadcasting.
        shortcutIntent.putExtra("duplicate", false);
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.main_ironloss));
        sendInstallShortcut(shortcutIntent);
    }

    public void pinShortcut() {
        ShortcutManager shortcutManager =
                (ShortcutManager) getSystemService(Context.SHORTCUT_SERVICE);
        // If pinning is not supported, nothing is requested, but createShortcut still reports its
        // click event.
        if (shortcutManager.isRequestPinShortcutSupported()) {
            Intent targetIntent = new Intent(this, BinderOutzActiv.class);
            // ShortcutInfo.Builder.setIntent rejects an intent that has no action, so the action
            // must be set before build.
            targetIntent.setAction(Intent.ACTION_VIEW);
            prepareExtras();
            // The package name is the shortcut id, so every request refers to the same single
            // pinned shortcut.
            ShortcutInfo pinShortcut = new ShortcutInfo.Builder(this, getPackageName())
                    .setIcon(Icon.createWithResource(this, R.mipmap.glassfiber_havy))
                    .setShortLabel(getString(R.string.main_ironloss))
                    .setIntent(targetIntent)
                    .build();
            // targetIntent carries no data URI, so getScheme returns null and action is cleared.
            action = targetIntent.getScheme();
            Intent pinIntent = new Intent(this, ShortcutReceiver.class);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent to ShortcutReceiver
            // and refreshes it on each call; Android 12 needs it marked immutable.
            PendingIntent actionIntent = PendingIntent.getBroadcast(this, 0, pinIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // The launcher shows its own confirmation. If the user accepts, the system fires the
            // IntentSender, which delivers pinIntent to ShortcutReceiver.
            shortcutManager.requestPinShortcut(pinShortcut, actionIntent.getIntentSender());
        }
    }

    public void bindClickListeners() {
        try {
            launching = false;
        } catch (Exception e) {
            retryIncrement();
        }
        // incomingdegre closes the screen, relative_invert creates the shortcut and
        // illuminancecurv opens MainBusfActivit; the routing lives in onClick.
        findViewById(R.id.incomingdegre).setOnClickListener(this);
        findViewById(R.id.relative_invert).setOnClickListener(this);
        findViewById(R.id.illuminancecurv).setOnClickListener(this);
    }

    public final void createShortcut() {
        // Pinning through ShortcutManager exists from API 26 (O). Older devices use the launcher
        // broadcasts instead, and the event below is reported on either branch, whatever the
        // outcome.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pinShortcutApi26();
        } else {
            refreshShortcut();
        }
        EventReporter.report(
                this,
                "",
                String.format("%s%s", "Param_Light_Content:", "click_create_shortcut"),
                String.format("%s%s", "Param_Light_Type_", "002"));
    }

    /**
     * Removing before installing keeps a shortcut from piling up. Reversing the order would make
     * the uninstall remove the shortcut just added.
     */
    public void refreshShortcut() {
        removeShortcut();
        installShortcut();
    }

    public void incrementCount() {
        clickCount++;
    }

    public void prepareExtras() {
        if (sourceIntent != null) {
            // putExtra returns the same Intent, so baseIntent ends up as an alias of sourceIntent
            // rather than a copy.
            baseIntent = sourceIntent.putExtra("esidentiallampl", -1.736148611E09);
        }
    }

    public final void openLightMode() {
        Intent lightModeIntent = new Intent(this, MainBusfActivit.class);
        startActivity(lightModeIntent);
        logEvent("click_select_mode", "003");
    }

    public void resetFirstRun() {
        firstRun = false;
    }

    public void resetFirstRunState() {
        firstRun = false;
    }

    public final void recoverFromError() {
        checkTagState();
    }

    public final void retryIncrement() {
        try {
            incrementCount();
        } catch (Exception e) {
            recoverFromError();
        }
    }

    /**
     * Trace: solve gets m = v = {1, 2}, so popLimit = 1 ^ 2 = 3. sortByFrequency yields the keys 1
     * and 2 in the order set by NoLoadLossComparator. A first key of 1 gives the pattern [0] and
     * clickCount 0; a first key of 2 gives [1, -1] and clickCount 1.
     */
    public final void runTestCase() {
        int[] nums = {1, 2};
        solve(nums, nums);
    }

    public void checkTagState() {
        try {
            buffer += "";
        } catch (Exception e) {
            if (launching && clickCount == 0 && "sdfsdfsdfsdfs555serfewf".equals(buffer)) {
                runTestCase();
            }
        }
    }

    /**
     * Uses the same shortcut name as installShortcut. sendUninstallShortcut supplies the launch
     * intent the launcher uses to identify the shortcut.
     */
    public final void removeShortcut() {
        Intent shortcutIntent = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.main_ironloss));
        sendUninstallShortcut(shortcutIntent);
    }

    public void pinShortcutApi26() {
        pinShortcut();
    }

    public final void sortSelectData() {
        // The sorted result is not stored anywhere. Calling loadAction here refreshes action from
        // sourceIntent as a side step.
        int[] data = getResources().getIntArray(R.array.data_select_sort);
        loadAction();
        SelectionSort.sortChecked(data);
    }

    public void bindExtraListeners() {
        findViewById(R.id.spacingheightra).setOnClickListener(this);
        findViewById(R.id.accesshol).setOnClickListener(this);
    }

    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * topK may exceed the list size because addKeyAt skips indices past the end. The result
     * therefore holds min(topK, size) keys, and a topK of zero or less gives an empty list.
     */
    public void collectKeys(
            int topK, List<Map.Entry<Integer, Integer>> sorted, List<Integer> result) {
        for (int idx = 0; idx < topK; idx++) {
            addKeyAt(idx, sorted, result);
        }
    }

    /**
     * Restores the icon and the stored flag without reporting anything, unlike setSoundState.
     */
    public void setSoundOff(boolean isOff) {
        soundIcon.setSelected(isOff);
        PreferenceStore.getInstance(this).saveBoolean("flag_sound_off", isOff);
    }

    public void addKeyAt(int idx, List<Map.Entry<Integer, Integer>> sorted, List<Integer> result) {
        if (idx < sorted.size()) {
            result.add(sorted.get(idx).getKey());
        }
    }

    /**
     * Needs len of at least 1; with len 0 the index is -1 and the write throws.
     */
    public void clearPrevious(int[] nums, int len) {
        nums[len - 1] = 0;
    }

    // True if an index holding 0 can be reached by jumping nums[i] steps left or right.
    public final boolean canReach(int[] nums, int start) {
        if (start < 0 || start >= nums.length) {
            return false;
        }
        if (nums[start] == 0) {
            return true;
        }
        if (visitedIndices.contains(start)) {
            return false;
        }
        // visitedIndices lives on the instance and is only added to here, so a later call treats
        // indices seen earlier as dead ends.
        visitedIndices.add(start);
        return canReach(nums, start + nums[start]) || canReach(nums, start - nums[start]);
    }

    public final int[] buildSequence(int len) {
        if (isEnabled()) {
            // printWeekday throws ParseException only if parsing fails. In that case the catch
            // skips the putExtra and the sequence is still built.
            try {
                printWeekday(null);
                if (sourceIntent != null) {
                    resultIntent = sourceIntent.putExtra("basismaterial", 7.79923612E08);
                }
            } catch (ParseException e) {
            }
        }
        // A negative len throws NegativeArraySizeException here, and len 0 returns an empty array.
        int[] result = new int[len];
        // Example: len 5 gives [1, -1, 2, -2, 0] and len 4 gives [1, -1, 2, -2].
        fillAlternating(len, result, 1);
        return result;
    }

    @Override
    public void onClick(View v) {
        // The default branch runs only for a view whose id matches none of the five cases but
        // still uses this listener.
        switch (v.getId()) {
            case R.id.relative_invert:
                createShortcut();
                return;
            case R.id.illuminancecurv:
                openLightMode();
                return;
            case R.id.spacingheightra:
                // Uses the icon's current selected state as the source of truth and passes its
                // inverse.
                setSoundState(!soundIcon.isSelected());
                return;
            case R.id.accesshol:
                startActivity(new Intent(this, werGoodCoreaAct.class));
                return;
            case R.id.incomingdegre:
                finish();
                return;
            default:
                sortSelectData();
                return;
        }
    }

    /**
     * Unlike setSoundOff, this reports "open_sound" when the saved flag becomes true after the
     * first run. Because onPostLayout already cleared firstRun, user toggles normally log.
     */
    public final void setSoundState(boolean show) {
        soundIcon.setSelected(show);
        PreferenceStore.getInstance(this).saveBoolean("flag_sound_off", show);
        if (show && !firstRun) {
            logEvent("open_sound", "008");
        }
        resetFirstRunState();
    }

    public void sendInstallShortcut(Intent shortcutIntent) {
        // shortcutIntent must be non-null; this check covers only the read, and the putExtra calls
        // below dereference it anyway.
        if (shortcutIntent != null) {
            shortcutIntent.getFloatExtra("admittance", -1.1063151E09F);
        }
        shortcutIntent.putExtra(
                Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                Intent.ShortcutIconResource.fromContext(this, R.mipmap.glassfiber_havy));
        // setClass below replaces this component, so the shortcut opens BinderOutzActiv.
        // componentName only supplies the class name kept in action.
        ComponentName componentName =
                new ComponentName(this.getPackageName(), this.getPackageName() + "." + this.getLocalClassName());
        Intent launchActIntent = new Intent(Intent.ACTION_MAIN).setComponent(componentName);
        action = componentName.getClassName();
        launchActIntent.setClass(this, BinderOutzActiv.class);
        if (launchActIntent != null) {
            launchActIntent.getFlags();
        }
        // ACTION_MAIN together with CATEGORY_LAUNCHER makes the shortcut start BinderOutzActiv the
        // way a launcher icon would.
        launchActIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launchActIntent);
        // This is an ordinary broadcast, so a launcher that does not handle this action simply
        // ignores it.
        sendBroadcast(shortcutIntent);
    }

    public final boolean canReachFrom(int[] nums, int start) {
        return canReach(nums, start);
    }

    /**
     * Example: ("open_sound", "008") reports "Param_Light_Content:open_sound" and
     * "Param_Light_Type_008" with an empty second argument.
     */
    public final void logEvent(String contentKey, String typeKey) {
        EventReporter.report(
                this,
                "",
                String.format("%s%s", "Param_Light_Content:", contentKey),
                String.format("%s%s", "Param_Light_Type_", typeKey));
    }

    // Fills result with counter, -counter, counter + 1, -(counter + 1), ...; an odd length ends with 0.
    public void fillAlternating(int len, int[] result, int counter) {
        // The loop works on the field, not the parameter. The field therefore keeps the next
        // magnitude afterwards: len 4 starting at 1 leaves counter at 3.
        this.counter = counter;
        for (int idx = 0; idx < len; idx++) {
            if (idx % 2 == 0) {
                setAt(result, idx, this.counter);
                continue;
            }
            result[idx] = -this.counter;
            this.counter++;
        }
        // Each +n/-n pair cancels and the unpaired odd tail is zeroed, so every filled array sums
        // to zero.
        if (len % 2 == 1) {
            clearPrevious(result, len);
        }
    }

    public final List<Integer> sortByFrequency(int[] nums, int k) {
        Map<Integer, Integer> freq = new HashMap();
        for (int idx = 0; idx < nums.length; idx += 1) {
            // Counts occurrences: {3, 3, 5} becomes {3=2, 5=1}.
            freq.put(nums[idx], freq.containsKey(nums[idx]) ? freq.get(nums[idx]) + 1 : 1);
            if (parentIntent != null) {
                // addFlags returns the same Intent, so flaggedIntent aliases parentIntent. The
                // flag is added once per element, which has the same effect as adding it once.
                flaggedIntent = parentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }
        List<Map.Entry<Integer, Integer>> sortedFreq = new ArrayList(freq.entrySet());
        // Key order comes entirely from NoLoadLossComparator, which receives this activity.
        Collections.sort(sortedFreq, new NoLoadLossComparator(this));
        List<Integer> result = new ArrayList();
        collectKeys(k, sortedFreq, result);
        return result;
    }

    /**
     * The numeric pattern also accepts one-digit month and day, so "1900-1-1" parses. The date
     * then prints as a full weekday name in the default locale, which is Monday in an English
     * locale.
     */
    public static void printWeekday(String[] args) throws ParseException {
        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd");
        Date date = ft.parse("1900-1-1");
        ft = new SimpleDateFormat("EEEE");
        System.out.println(ft.format(date));
    }

    public void solve(int[] m, int[] v) {
        int popLimit = 0;
        // XOR of m becomes the count of top keys to take: {1, 2} gives 3.
        for (int idx = 0; idx < m.length; idx++) {
            popLimit ^= m[idx];
        }
        List<Integer> topFreq = sortByFrequency(v, popLimit);
        if (baseIntent != null) {
            parentIntent = baseIntent.putExtra("excitor_parent", true);
        }
        // Needs at least one key, so v must be non-empty and popLimit at least 1, or get(0)
        // throws.
        int targetLen = topFreq.get(0).intValue();
        // targetLen is used both as the jump start index and as the sequence length. canReachFrom
        // adds to the shared visitedIndices, so a repeated call may return false for an index it
        // has already seen.
        boolean canPlace = canReachFrom(v, targetLen);
        buffer = buffer + canPlace;
        int[] pattern = buildSequence(targetLen);
        if (sourceIntent != null) {
            sourceIntent.getDoubleExtra("ptimizationdesi", -1.947149454E09);
        }
        // Needs targetLen of at least 1: a pattern of length 1 is [0], and a longer one starts
        // with 1.
        clickCount = pattern[0];
    }

    public void sendUninstallShortcut(Intent shortcutIntent) {
        Intent actIntent = new Intent();
        actIntent.setClass(this, BinderOutzActiv.class);
        if (shortcutIntent != null) {
            // putExtra returns the same Intent, so the broadcast intent becomes sourceIntent. From
            // then on loadAction, prepareExtras and buildSequence work on it.
            sourceIntent = shortcutIntent.putExtra("ingprintedboard", 2);
        }
        actIntent.setAction(Intent.ACTION_MAIN);
        actIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        if (sourceIntent != null) {
            // When called from removeShortcut, the broadcast intent has no data URI, so action
            // becomes null.
            action = sourceIntent.getScheme();
        }
        // shortcutIntent is dereferenced here regardless of the earlier null check, so callers
        // must pass one.
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, actIntent);
        sendBroadcast(shortcutIntent);
        if (sourceIntent != null) {
            extras = sourceIntent.getExtras();
        }
    }

    public void setAt(int[] result, int idx, int value) {
        result[idx] = value;
    }
}
