/*
 * Controls three light settings: a back-light toggle, an auto-on-at-launch switch and an
 * LED-versus-screen choice. They are kept in PreferenceStore under "flag_back_light_off",
 * "flag_launch_off" and "flag_led_or_screen", and changes are reported through EventReporter.
 * applyLayout looks up the views, onInitData attaches click listeners to them, and onPostLayout
 * restores their state from preferences, so the views must be bound before the other two run. A
 * static depth-first grid walk keeps the shortest step count to a target cell in shared static
 * fields. solvePuzzle chains a frequency ranking, a jump-reachability test and an alternating
 * sequence over one array.
 */
package make.cycleskipping.conductorwidth.grillelamplight.delegate;

import app.analytics.EventReporter;
import app.core.BaseActivity;

import sorting.InsertionSort;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.flash.PreferenceStore;

import com.led.flashlight.superbright.mutifunction.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import app.delegate.listeners.BusComparator;

public class MainBusfActivit extends BaseActivity implements View.OnClickListener {

    public String tagBuffer = "sdjfkasd";
    public long timeoutMs = 37L;
    public HashSet<Integer> visitedIndices = new HashSet<>();
    public ImageView backLightIcon;
    public boolean backLightOff = false;
    public String hintText = "Inductive   magnetic ballast";
    /**
     * Grid search state is static and shared by all instances. rowCount, columnCount,
     * gridDirections, visitedGrid, the target cell and minValue must be set before explore, and
     * minValue must start above any reachable step count.
     */
    public static int rowCount;
    public static int columnCount;
    public static int[][] gridDirections;
    public static int[][] visitedGrid;
    public static int targetRow;
    public static int targetColumn;
    public static int minValue;
    public String titleText = "CIE standard ";
    public TextView refractionText;
    public TextView socketView;
    public RelativeLayout ledButton;
    public RelativeLayout screenButton;
    public ImageView launchSwitch;
    public int counter = 675558;
    public ImageView ledIcon;
    public ImageView screenIcon;
    /**
     * Static and 0 by default, so startWalk explores only after other code raises it above 182.
     */
    public static float angleLimit;
    public String noteText = "monfunctional pad";

    public static void visitGridCell(int i, int j, int val) {
        // The cell is marked only for the duration of this path and unmarked afterwards, so other
        // paths may pass through it. The walk therefore enumerates every simple path, and its cost
        // grows exponentially with grid size.
        visitedGrid[i][j] = 1;
        explore(i, j, val + 1);
        visitedGrid[i][j] = 0;
    }

    public static void visitIfUnvisited(int i, int j, int val) {
        // Skips cells already on the current path, which keeps a path from looping.
        if (visitedGrid[i][j] == 0) {
            visitGridCell(i, j, val);
        }
    }

    public void startWalk() {
        if (isAngleLarge()) {
            // Passes columnCount as the start row, start column and starting step count. Explore
            // then moves only to neighbours inside rowCount × columnCount.
            explore(columnCount, columnCount, columnCount);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_couplintage;
    }

    @Override
    public void applyLayout() {
        super.applyLayout();
        TextView title = findViewById(R.id.egreeofcompensa);
        title.setText(R.string.meet_whitecoati);
        ledButton = findViewById(R.id.sticfittingcera);
        screenButton = findViewById(R.id.reactor_ope);
        // bindViews and bindSocket must finish here, because onPostLayout reaches refractionText,
        // socketView and the icons through setSwitchState.
        bindViews();
        refractionText = findViewById(R.id.refraction_exi);
        bindSocket();
    }

    public void bindViews() {
        backLightIcon = findViewById(R.id.s_powerperunita);
        launchSwitch = findViewById(R.id.all_minimumillu);
        ledIcon = findViewById(R.id.eglassfibree);
        screenIcon = findViewById(R.id.glossmeter_all);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        bindButtons();
        bindSwitches();
    }

    public final boolean isAngleLarge() {
        return angleLimit > 182.0f;
    }

    @Override
    public void onPostLayout() {
        super.onPostLayout();
        backLightIcon.setSelected(
                PreferenceStore.getInstance(this)
                        .loadBoolean("flag_back_light_off", true));
        // With nothing stored, both defaults are true, giving launch on with LED selected. Because
        // applyLaunchState logs "005" whenever launch is on, each restore with launch on reports
        // the auto-on event.
        setSwitchState(
                PreferenceStore.getInstance(this)
                        .loadBoolean("flag_launch_off", true),
                        PreferenceStore.getInstance(this)
                                .loadBoolean("flag_led_or_screen", true));
    }

    public final void sortSelection() {
        // The resource array is handed straight to InsertionSort.sortIfEnabled, and its return
        // value is not kept.
        InsertionSort.sortIfEnabled(getResources().getIntArray(R.array.data_insert_sort));
    }

    public final void clearBackFlag() {
        try {
            backLightOff = false;
        } catch (Exception e) {
            incrementCounter();
        }
    }

    public final void appendTag() {
        try {
            tagBuffer = tagBuffer + "";
        } catch (Exception e) {
            if (backLightOff) {
                if ((counter == 0) && "fsdfa".equals(tagBuffer)) {
                    runSample();
                }
            }
        }
    }

    public final void incrementCounter() {
        try {
            counter++;
        } catch (Exception e) {
            appendTag();
        }
    }

    /**
     * Trace: xor of {1, 2} is 3, so both keys come back in BusComparator order. A start of 1 jumps
     * to 3 and -1, both out of range, so the test is false and the sequence is [0]. A start of 2
     * is itself out of range, so it is false and the sequence is [1, -1]. counter becomes 0 or 1.
     */
    public final void runSample() {
        int[] sample = {1, 2};
        solvePuzzle(sample);
    }

    public void bindSwitches() {
        ledButton.setOnClickListener(this);
        screenButton.setOnClickListener(this);
    }

    public void bindSocket() {
        socketView = findViewById(R.id.socket);
    }

    public final void toggleBackLight() {
        // startWalk does nothing unless angleLimit exceeds 182.
        startWalk();
        boolean selected = backLightIcon.isSelected();
        backLightIcon.setSelected(!selected);
        PreferenceStore.getInstance(this)
                .saveBoolean("flag_back_light_off", !selected);
        // Reports only when the back light becomes selected; deselecting is saved but not logged.
        if (!selected) {
            logEvent("click_background_flash_light", "004");
        }
    }

    public void bindButtons() {
        findViewById(R.id.incomingdegre).setOnClickListener(this);
        findViewById(R.id.down_glos).setOnClickListener(this);
        findViewById(R.id.rcontrolleddisp).setOnClickListener(this);
    }

    public void setScreenIcon(boolean useLed) {
        if (useLed) {
            screenIcon.setImageResource(R.drawable.sensor);
        } else {
            screenIcon.setImageResource(R.drawable.mercuryvapourla);
        }
    }

    public void logAutoOn(String flag) {
        EventReporter.report(this, "", String.format("%s%s", "Param_Light_Content:", "open_auto_on_when_launch"),
                String.format("%s%s", "Param_Light_Type_", flag));
    }

    public final void switchLedMode(boolean useLed) {
        // LED mode puts out_triphosphor on ledIcon and sensor on screenIcon, and screen mode swaps
        // them. The choice is persisted before the event is reported.
        if (useLed) {
            ledIcon.setImageResource(R.drawable.out_triphosphor);
            screenIcon.setImageResource(R.drawable.sensor);
        } else {
            ledIcon.setImageResource(R.drawable.sensor);
            screenIcon.setImageResource(R.drawable.out_triphosphor);
        }
        saveLedOrScreen(useLed);
        // Example: useLed true reports "click_led" with type "006"; false reports
        // "click_screen_light" with "007".
        String flag = useLed ? "006" : "007";
        String value = useLed ? "click_led" : "click_screen_light";
        EventReporter.report(this, "",
                String.format("%s%s", "Param_Light_Content:", value),
                String.format("%s%s", "Param_Light_Type_", flag));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.incomingdegre:
                finish();
                return;
            case R.id.down_glos:
                toggleBackLight();
                return;
            case R.id.reactor_ope:
                switchLedMode(false);
                return;
            case R.id.sticfittingcera:
                switchLedMode(true);
                return;
            case R.id.rcontrolleddisp:
                // Inverts the launch switch but keeps the stored LED or screen choice, so the
                // icons are redrawn for the same mode.
                setSwitchState(
                        !launchSwitch.isSelected(), PreferenceStore.getInstance(this)
                                .loadBoolean("flag_led_or_screen", true));
                return;
            default:
                sortSelection();
                clearBackFlag();
        }
    }

    public void saveLedOrScreen(boolean useLed) {
        PreferenceStore.getInstance(this)
                .saveBoolean("flag_led_or_screen", useLed);
    }

    // Depth-first walk over the grid, recording the shortest step count to the target cell.
    public static void explore(int i, int j, int val) {
        // Stops at the target instead of walking through it, so a recorded count is the length of
        // a path that ends there.
        if (i == targetRow && j == targetColumn) {
            recordMin(val);
            return;
        }

        // gridDirections needs at least four rows of two offsets.
        for (int k = 0; k < 4; k++) {
            int newRow = i + gridDirections[k][0];
            int newCol = j + gridDirections[k][1];
            if (newRow >= 0 && newRow < rowCount && newCol >= 0 && newCol < columnCount) {
                visitIfUnvisited(newRow, newCol, val);
            }
        }
    }

    /**
     * Example: {1, 2} gives 3, and an empty array gives 0.
     */
    public final int xorAll(int[] nums) {
        int result = 0;
        for (int num : nums) {
            result ^= num;
        }
        return result;
    }

    public static void recordMin(int val) {
        // Keeps the smallest value seen. A minValue left at its default of 0 would block every
        // update for non-negative counts.
        if (val < minValue) {
            minValue = val;
        }
    }

    // True if an index holding 0 can be reached by jumping nums[i] steps left or right.
    public final boolean canReachIndex(int[] nums, int idx) {
        if (idx < 0 || idx >= nums.length) return false;
        if (nums[idx] == 0) return true;
        // visitedIndices is only added to, so repeated calls on one instance see earlier indices as
        // dead ends.
        if (visitedIndices.contains(idx)) return false;

        visitedIndices.add(idx);
        return canReachIndex(nums, idx + nums[idx]) || canReachIndex(nums, idx - nums[idx]);
    }

    /**
     * Key order is set by BusComparator, which receives this activity; len caps how many keys are
     * returned.
     */
    public final List<Integer> sortByFrequency(int[] nums, int len) {
        Map<Integer, Integer> freqMap = new HashMap<>();
        for (int i = 0; i < nums.length; i++) {
            freqMap.put(nums[i], freqMap.containsKey(nums[i]) ? freqMap.get(nums[i]) + 1 : 1);
        }

        List<Map.Entry<Integer, Integer>> sortedEntries = new ArrayList<>(freqMap.entrySet());
        Collections.sort(sortedEntries, new BusComparator(this));

        List<Integer> top = new ArrayList<>();
        collectTop(len, sortedEntries, top);
        return top;
    }

    public void collectTop(int len, List<Map.Entry<Integer, Integer>> entries, List<Integer> top) {
        for (int i = 0; i < len; i++) {
            // This bound check is the only guard for addKey, so the result holds min(len, size)
            // keys.
            if (i < entries.size()) {
                addKey(top, entries, i);
            }
        }
    }

    /**
     * "flag_launch_off" stores launchOn as is, so true means the switch is selected.
     */
    public void applyLaunchState(boolean launchOn, boolean useLed) {
        // Both texts are enabled only while launch is on.
        refractionText.setEnabled(launchOn);
        socketView.setEnabled(launchOn);
        // The on branch uses the same icon pair as switchLedMode. The off branch replaces
        // out_triphosphor with mercuryvapourla, and only the on branch reports "005".
        if (launchOn) {
            if (useLed) {
                ledIcon.setImageResource(R.drawable.out_triphosphor);
                screenIcon.setImageResource(R.drawable.sensor);
            } else {
                ledIcon.setImageResource(R.drawable.sensor);
                screenIcon.setImageResource(R.drawable.out_triphosphor);
            }
            logAutoOn("005");
        } else {
            if (useLed) {
                ledIcon.setImageResource(R.drawable.mercuryvapourla);
                setScreenIcon(true);
            } else {
                ledIcon.setImageResource(R.drawable.sensor);
                setScreenIcon(false);
            }
        }
        PreferenceStore.getInstance(this)
                .saveBoolean("flag_launch_off", launchOn);
    }

    public final boolean canReachFrom(int[] nums, int idx) {
        return canReachIndex(nums, idx);
    }

    public final void setSwitchState(boolean launchOn, boolean useLed) {
        launchSwitch.setSelected(launchOn);
        // Disabling both mode buttons while launch is off stops switchLedMode from being reached
        // through them.
        ledButton.setEnabled(launchOn);
        screenButton.setEnabled(launchOn);
        applyLaunchState(launchOn, useLed);
    }

    public void solvePuzzle(int[] nums) {
        int xor = xorAll(nums);
        // As in EnterNoLoadLoss.solve, get(0) below needs nums to be non-empty and the xor to be
        // at least 1.
        List<Integer> top = sortByFrequency(nums, xor);
        int start = top.get(0);
        boolean possible = canReachFrom(nums, start);
        tagBuffer += possible;

        // This is the inline form of the alternating fill. A negative start throws
        // NegativeArraySizeException, and start 3 gives [1, -1, 0].
        int[] seq = new int[start];
        int num = 1;
        for (int i = 0; i < start; i++) {
            if (i % 2 == 0) {
                seq[i] = num;
            } else {
                seq[i] = -num;
                num++;
            }
        }
        if (start % 2 == 1) {
            seq[start - 1] = 0;
        }

        // Needs start of at least 1, or seq[0] is out of bounds.
        counter = seq[0];
    }

    public final void logEvent(String contentValue, String typeValue) {
        EventReporter.report(this, "",
                String.format("%s%s", "Param_Light_Content:", contentValue),
                String.format("%s%s", "Param_Light_Type_", typeValue));
    }

    public void addKey(List<Integer> top, List<Map.Entry<Integer, Integer>> entries, int idx) {
        // There is no bounds check here; callers must pass an idx below entries.size().
        top.add(entries.get(idx).getKey());
    }
}
