/*
 * Runs a torch screen: applyLayout binds the views, onInitData wires clicks to onClick and
 * attaches a listener to the FlashController singleton, and onPostLayout loads the click sound
 * and, depending on stored preferences, may start the torch or the white panel. Clicks switch the
 * torch or SOS, or open a full-brightness white panel or one of two overlays that blink by
 * rescheduling themselves with postDelayed until onBackPressed hides them and restores the saved
 * brightness. Each camera permission request carries a code (100, retryCode or flashCode), and
 * onRequestPermissionsResult uses it to resume the action that asked. Opening a feature reports an
 * event and, on a random roll, runs a TaskRunner with a callback for that feature.
 */
package make.cycleskipping.conductorwidth.grillelamplight.delegate;

import app.core.BaseActivity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.analytics.EventReporter;

import app.delegate.listeners.AppSettingsAction;
import app.delegate.listeners.EntryValueComparator;
import app.delegate.listeners.ResetSelectionTask;
import app.delegate.listeners.ResultDispatchListener;
import app.delegate.listeners.ResultForwardListener;
import app.delegate.listeners.ResultPassListener;
import app.delegate.listeners.ResultRelayListener;
import app.delegate.listeners.ResultSinkListener;
import app.delegate.listeners.RefreshTask;
import app.delegate.listeners.SelectionToggleListener;
import app.delegate.listeners.SetSelectedLaterTask;
import app.delegate.listeners.SetSelectedTask;
import app.delegate.listeners.UpdateTask;

import app.flash.BrightnessController;
import app.flash.FlashController;
import app.flash.PreferenceStore;

import app.rating.GraphDialog;

import app.task.TaskRunner;

import com.led.flashlight.superbright.mutifunction.R;

import sorting.QuickSort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

public class BinderOutzActiv extends BaseActivity implements View.OnClickListener {
    public ImageButton mainButton;
    public ImageView lampImage;
    public SoundPool soundPool;
    /**
     * True while SOS is stopped; the views are selected with the opposite value, so a selected SOS
     * button means SOS is running.
     */
    public boolean sosStopped;
    /**
     * Screen brightness read in initSound before any panel forces 1.0; the close paths restore it.
     */
    public float screenBrightness;
    public ImageButton sosButton;
    public boolean flashEnabled;
    public boolean permissionDenied;
    public View offPanel;
    public View ledPanelA;
    public View ledPanelB;
    public View powerPanel;
    public View whitePanel;
    public FrameLayout overlayLayout;
    public LinearLayout warningLayout;
    /**
     * Shared by applyTorchState and showWhitePanel: whichever opens first only clears it and skips
     * the event and the roll. At launch this is usually initSound's automatic start.
     */
    public boolean skipFirstAd = true;
    /**
     * Odd values show ledPanelA and even values show ledPanelB; onBackPressed resets it to 1.
     */
    public int warningStage = 1;
    /**
     * Kept as one instance so onBackPressed can cancel a pending tick with removeCallbacks.
     */
    public UpdateTask warningTask = new UpdateTask(this);
    public final int maxRoll = 100;
    /**
     * With maxRoll 100, rollChance wins for rolls 0 to 30, that is 31 of the 100 possible values.
     */
    public int chance = 30;
    /**
     * Tick counter for the overlay blink; it wraps after 6 and is reset to 0 when the overlay is
     * closed.
     */
    public int blinkStage = 1;
    /**
     * Selects which panel blinks: true blinks powerPanel and false blinks offPanel.
     */
    public boolean alternate = true;
    /**
     * Indices that canReach has entered. The set lives on the instance, so indices visited by an
     * earlier call count as visited in later calls.
     */
    public HashSet<Integer> visitedNodes = new HashSet<>();
    public String marker = "sdjfkasd";
    public int sequence = 17;
    public int cap = 16;
    public int pathValue = 4523;
    public int countValue;
    public boolean launchPending = true;
    /**
     * Request code used by the SOS button; a grant leads to toggleSos.
     */
    public final int flashCode = 300;
    /**
     * Request code used by startTorch; a grant leads to applyTorchState(true).
     */
    public final int retryCode = 200;
    public boolean permissionFlag = false;
    public FlashController.FlashListener listener = new SelectionToggleListener(this);
    public String[] permissions = {Manifest.permission.CAMERA};
    public String pearlLampText = "water pearl lamp   light";
    public String fluorescentText = "fluorescent lamp";
    public String densityText = "hole density";
    public String diodeText = "redundant diode";
    public int presetLevel = 81;
    public String carrierText = "Telecom";
    public String degreeText = "incoming degree";
    public String panelText = "LED    all color LED panel";

    public void bindClickListeners() {
        // mainButton must already be bound by applyLayout, otherwise this line throws
        // NullPointerException. R.id.offstat is registered separately in onInitData.
        mainButton.setOnClickListener(this);
        findViewById(R.id.tartfluorescent).setOnClickListener(this);
        findViewById(R.id.ogentungstenlam).setOnClickListener(this);
        findViewById(R.id.wercompensation).setOnClickListener(this);
        findViewById(R.id.grillelampligh).setOnClickListener(this);
    }

    public final void requestCameraPermission(int requestCode) {
        // The answer arrives in onRequestPermissionsResult with the same requestCode, which
        // decides what runs next.
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    public void updatePermissionFlag(boolean hasDenied, String p) {
        permissionDenied = hasDenied;
        // The incoming hasDenied is overwritten here, so the result depends only on
        // shouldShowRequestPermissionRationale: true when the system would not show a rationale
        // for p.
        permissionDenied = !(ActivityCompat.shouldShowRequestPermissionRationale(this, p));
    }

    public void startTorch() {
        // Runtime permission checks apply from API 23 on; below that, the torch starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasCameraPermission()) {
                // Stops here; a grant later reaches applyTorchState(true) through the retryCode
                // branch.
                requestCameraPermission(retryCode);
                return;
            }
        }
        applyTorchState(true);
    }

    /**
     * Both paths end in startTorch: directly through checkPermissionsAndStart, or after a grant
     * for code 100 through retryPermissionAction.
     */
    public void startSosCheck() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasCameraPermission()) {
                requestCameraPermission(100);
                return;
            }
        }
        checkPermissionsAndStart();
    }

    public void hideWhitePanel() {
        whitePanel.setVisibility(View.GONE);
        // Restores the level saved in initSound, which undoes the 1.0 set by showWhitePanel.
        BrightnessController.applyBrightness(this, screenBrightness);
    }

    public final void showMainLayer() {
        BrightnessController.applyBrightness(this, 1.0f);
        overlayLayout.setVisibility(View.VISIBLE);
        // Must follow setVisibility, because advanceOverlayAnimation returns at once while the
        // overlay is GONE.
        advanceOverlayAnimation();
        sendRedBlueEvent("013");
    }

    public final void showWhitePanel() {
        BrightnessController.applyBrightness(this, 1.0f);
        whitePanel.setVisibility(View.VISIBLE);
        // On the first opening this only consumes the flag, so the launch-time opening from
        // initSound is not reported.
        if (skipFirstAd) {
            skipFirstAd = false;
        } else {
            logEvent("open_white", "012");
            if (rollChance()) {
                loadInterstitialAd();
            }
        }
    }

    /**
     * One blink tick. The trace from blinkStage 1 with alternate true: stages 1, 3 and 5 show
     * powerPanel and stages 2, 4 and 6 hide it, 100 ms apart. At stage 6 the stage wraps to 0 and
     * is then incremented to 1, and the phase flips, so offPanel blinks the same way. The loop
     * ends when a tick finds the overlay GONE.
     */
    public final void advanceOverlayAnimation() {
        if (overlayLayout.getVisibility() == View.GONE) {
            return;
        }
        if (alternate) {
            hideLayer();
        } else {
            powerPanel.setVisibility(View.GONE);
            if ((blinkStage & 1) != 0) {
                offPanel.setVisibility(View.VISIBLE);
            } else {
                hideOffPanel();
            }
        }
        if (blinkStage == 6) {
            blinkStage = 0;
            alternate = !alternate;
        }
        // The tick is posted before blinkStage++, but the increment still happens first, because
        // the posted task runs later on the same thread.
        overlayLayout.postDelayed(new RefreshTask(this), 100);
        blinkStage++;
    }

    /**
     * Alternates the two LED panels once a second; the loop stops when a tick finds warningLayout
     * GONE.
     */
    public final void advanceWarningAnimation() {
        if (warningLayout.getVisibility() == View.GONE) {
            return;
        }
        if ((warningStage & 1) != 0) {
            ledPanelA.setVisibility(View.VISIBLE);
            ledPanelB.setVisibility(View.INVISIBLE);
        } else {
            ledPanelA.setVisibility(View.INVISIBLE);
            ledPanelB.setVisibility(View.VISIBLE);
        }
        warningLayout.postDelayed(warningTask, 1000);
        warningStage++;
    }

    /**
     * Unlike the torch and the white panel, this does not check skipFirstAd, so every opening is
     * reported and rolled.
     */
    public final void showWarning() {
        BrightnessController.applyBrightness(this, 1.0f);
        warningLayout.setVisibility(View.VISIBLE);
        advanceWarningAnimation();
        logEvent("open_warning", "011");
        if (rollChance()) {
            loadAd();
        }
    }

    public final void playClick() {
        // The sound plays only when the stored flag_sound_off value is true.
        if (PreferenceStore.getInstance(this).loadBoolean("flag_sound_off", true)) {
            // Full volume on both channels, priority 0, no loop, normal rate; soundPool must
            // already exist, so this relies on initSound having run.
            soundPool.play(1, 1, 1, 0, 0, 1);
        }
    }

    // Plays the click sound and switches SOS according to the SOS button's current state.
    public final void toggleSos() {
        playClick();
        // Selected means SOS is running, so passing it as stop switches SOS to the other state.
        setSosStopped(sosButton != null && sosButton.isSelected());
    }

    public final void applyTorchState(boolean on) {
        mainButton.setSelected(on);
        lampImage.setSelected(on);
        playClick();
        // In controller mode 1 everything is stopped and off is posted, whatever on was, although
        // both views were already set to on above.
        if (FlashController.getInstance().mode == 1) {
            FlashController.getInstance().stopAll();
            postTorchState(false);
            return;
        }
        if (on) {
            // Switches the flash on through FlashController.forceOn.
            acquireCamera();
            if (skipFirstAd) {
                skipFirstAd = false;
                // This early return skips the final setMainSelected, but mainButton was already
                // set to on at the top.
                return;
            }
            logEvent("open_flash_light", "010");
            if (rollChance()) {
                // Built on the application context, and each winning roll starts a new runner.
                TaskRunner task = new TaskRunner(this.getApplicationContext());
                task.setCallback(new ResultDispatchListener(this));
                task.execute();
            }
        } else {
            FlashController.getInstance().stopAll();
            postTorchState(false);
        }
        setMainSelected(on);
    }

    public final void logEvent(String eventType, String index) {
        // For example, logEvent("open_sos", "009") reports "Param_Light_Content:open_sos" and
        // "Param_Light_Type_009", with an empty string as the second argument.
        EventReporter.report(this, "", String.format("%s%s", "Param_Light_Content:", eventType),
                String.format("%s%s", "Param_Light_Type_", index));
    }

    public void sendRedBlueEvent(String index) {
        logEvent("open_red_blue", index);
        if (rollChance()) {
            loadRedBlueAd();
        }
    }

    public void registerFlashCallback() {
        // The listener field (a SelectionToggleListener for this activity) is attached once, from
        // onInitData.
        FlashController.getInstance().attachListener(listener);
    }

    public final boolean hasCameraPermission() {
        // Returns false at the first permission in PERMISSION_DENIED; an empty permissions array
        // would return true.
        for (String p : permissions) {
            int ret = ContextCompat.checkSelfPermission(this, p);
            if (ret == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    public void initSound() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 on, the builder is used with up to 10 streams; otherwise the older
            // constructor with 4 music streams.
            soundPool = new SoundPool.Builder().setMaxStreams(10).build();
        } else {
            soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
        }
        soundPool.load(this, R.raw.supportedhole, 1);
        // Read before anything below can force brightness to 1.0, so the close paths return to the
        // level from before launch.
        screenBrightness = BrightnessController.getScreenBrightness(this);
        boolean isLight = PreferenceStore.getInstance(this).loadBoolean("flag_led_or_screen",
                true);
        // When flag_launch_off reads true, the screen opens something at once: with
        // flag_led_or_screen true the torch permission path, otherwise the white panel.
        if (PreferenceStore.getInstance(this).loadBoolean("flag_launch_off", true)) {
            if (isLight) {
                startSosCheck();
            } else {
                showWhitePanel();
            }
        }
    }

    public void restartTorch() {
        // Called for retryCode from handleRequestResult; if the permission is still missing,
        // nothing happens.
        if (hasCameraPermission()) {
            applyTorchState(true);
        }
    }

    public void setSosStopped(boolean stop) {
        // Here true stops everything and false schedules SOS. The UI selection is set to
        // !sosStopped, so selected means SOS is active.
        sosStopped = stop;
        if (sosStopped) {
            FlashController.getInstance().stopAll();
        } else {
            FlashController.getInstance().scheduleSos();
            logEvent("open_sos", "009");
            // Each start of SOS is reported, and 31 of the 100 possible rolls start a runner with
            // a ResultForwardListener.
            if (rollChance()) {
                TaskRunner task = new TaskRunner(this.getApplicationContext());
                task.setCallback(new ResultForwardListener(this));
                task.execute();
            }
        }
        setMainSelected(!sosStopped);
        // Besides the direct view updates below, a SetSelectedTask carrying the same state is
        // passed to runOnUiThread.
        runOnUiThread(new SetSelectedTask(this, !sosStopped));
        lampImage.setSelected(!sosStopped);
        sosButton.setSelected(!sosStopped);
    }

    public void hideOffPanel() {
        offPanel.setVisibility(View.GONE);
    }

    public void hideLayer() {
        hideOffPanel();
        // Odd blink stages show powerPanel and even stages hide it; offPanel stays hidden for the
        // whole phase.
        if ((blinkStage & 1) != 0) {
            showPowerPanel();
        } else {
            powerPanel.setVisibility(View.GONE);
        }
    }

    public void showPowerPanel() {
        powerPanel.setVisibility(View.VISIBLE);
    }

    /**
     * loadAd, loadInterstitialAd and loadRedBlueAd differ only in the callback class given to the
     * TaskRunner.
     */
    public final void loadAd() {
        TaskRunner task = new TaskRunner(this.getApplicationContext());
        task.setCallback(new ResultSinkListener(this));
        task.execute();
    }

    public void loadInterstitialAd() {
        TaskRunner task = new TaskRunner(this.getApplicationContext());
        task.setCallback(new ResultPassListener(this));
        task.execute();
    }

    public void loadRedBlueAd() {
        TaskRunner task = new TaskRunner(this.getApplicationContext());
        task.setCallback(new ResultRelayListener(this));
        task.execute();
    }

    public final void postTorchState(boolean on) {
        // runOnUiThread runs the task at once on the UI thread and posts it from any other thread,
        // so controller callbacks can call this safely.
        runOnUiThread(new SetSelectedLaterTask(this, on));
    }

    public final void postResetSelection(boolean on) {
        runOnUiThread(new ResetSelectionTask(this, on));
    }

    public static void refreshOverlay(BinderOutzActiv activity) {
        activity.advanceOverlayAnimation();
    }

    public static void refreshWarning(BinderOutzActiv activity) {
        activity.advanceWarningAnimation();
    }

    public static ImageButton getMainButton(BinderOutzActiv activity) {
        return activity.mainButton;
    }

    public static ImageView getLampImage(BinderOutzActiv activity) {
        return activity.lampImage;
    }

    public static ImageButton getSwitchButton(BinderOutzActiv activity) {
        return activity.sosButton;
    }

    public static void setFlashEnabled(BinderOutzActiv activity, boolean enabled) {
        activity.flashEnabled = enabled;
    }

    /**
     * The controller's report of the torch state reaching the screen.
     */
    public static void setTorchFromActivity(BinderOutzActiv activity, boolean on) {
        activity.postResetSelection(on);
    }

    public void showRatingDialog(int code) {
        GraphDialog dialog = new GraphDialog(this);
        // The request code travels into AppSettingsAction; if an activity result later returns
        // with retryCode or flashCode, handleRequestResult resumes the torch or SOS.
        dialog.setOnDismissedListener(new AppSettingsAction(this, code));
        dialog.show();
    }

    public void retryPermissionAction() {
        checkPermissionsAndStart();
    }

    public final void checkPermissionsAndStart() {
        // When permissionFlag is set, the shortest-path run happens first and reads from
        // System.in; startTorch runs in either case.
        if (isPermissionFlag()) {
            runSolverEntry(null);
        }
        startTorch();
    }

    public final void runSort() {
        int[] values = getResources().getIntArray(R.array.data_quick_sort);
        // The default branch of onClick: sorts the integers from the data_quick_sort resource
        // array.
        QuickSort.quickSort(values);
    }

    public static int currentNode;
    /**
     * Half of Integer.MAX_VALUE, so adding two such values gives 2147483646 and does not overflow.
     */
    public static int infinity = Integer.MAX_VALUE / 2;
    /**
     * Static scratch state that runShortestPaths and updateNearest share while the nearest
     * unsettled vertex is chosen.
     */
    public static int minDistance;
    public static int tempNode;

    // Reads a weighted graph from stdin and prints the distances from vertex 0.
    public static void runShortestPaths() {
        // Scanner to read input from keyboard
        Scanner scan = new Scanner(System.in);
        // Reading the number of Vertices
        int number_of_vertices = scan.nextInt();
        // Reading the number of Edges
        int number_of_edges = scan.nextInt();
        // Matrix is set to arrays n x n, where n is the number of vertices
        int[][] matrix = new int[number_of_vertices][number_of_vertices];
        // Elements are set to infinity;
        for (int source = 0; source < number_of_vertices; source++)
            for (int destination = 0; destination < number_of_vertices; destination++) {
                if (source == destination) {

                    matrix[source][destination] = 0;
                } else {
                    matrix[source][destination] = infinity;
                }
            }
        //Read a newline from the buffer
        scan.nextLine();
        //Assign the elements from the user to the matrix
        for (int temporary = 0; temporary < number_of_edges; temporary++) {
            String input = scan.nextLine();
            // Fields must be separated by exactly one space; a doubled space gives an empty token,
            // and parseInt then throws NumberFormatException.
            String[] line_element = input.split(" ");
            int first_curve = Integer.parseInt(line_element[0]);
            int second_curve = Integer.parseInt(line_element[1]);
            int distance = Integer.parseInt(line_element[2]);
            // A repeated pair keeps the last weight read.
            matrix[first_curve][second_curve] = distance;
        }
        int[] distances = new int[number_of_vertices];
        for (int vertex = 0; vertex < number_of_vertices; vertex++) {
            // Start distances are the direct edge weights from vertex 0, so 0 for itself and
            // infinity where there is no edge.
            distances[vertex] = matrix[0][vertex];
        }
        boolean[] nodes = new boolean[number_of_vertices];
        nodes[0] = true;
        int first_curve = 0;
        // Each pass settles one vertex, the unsettled vertex with the smallest known distance, and
        // relaxes its outgoing edges.
        for (int i = 0; i < number_of_vertices; i++) {
            minDistance = infinity;
            for (int vertex = 0; vertex < number_of_vertices; vertex++) {
                // This uses the static minDistance, because the method has no local of that name,
                // so the running minimum carries across calls. For distances {0,5,2} with only
                // vertex 0 settled, the pick moves 0 to 1 (5) to 2 (2) and settles vertex 2.
                updateNearest(nodes, vertex, distances, minDistance, first_curve);
                // first_curve is never reset between passes, so when every unsettled vertex is at
                // infinity the previous pick is chosen again, and its edges change nothing.
                first_curve = currentNode;
            }
            nodes[currentNode] = true;

            for (int vertex = 0; vertex < number_of_vertices; vertex++) {
                // Missing edges are skipped, so infinity is never added to a distance.
                if (matrix[currentNode][vertex] < infinity) {
                    if (distances[vertex] > distances[currentNode] + matrix[currentNode][vertex]) {
                        relaxEdge(distances, vertex, currentNode, matrix);
                    }
                }
            }
        }
        for (int vertex = 0; vertex < number_of_vertices; vertex++) {
            // Prints the distances space-separated in vertex order; unreachable vertices print as
            // 1073741823.
            System.out.print(distances[vertex] + " ");
        }
    }

    /**
     * One step of the minimum scan: currentNode becomes the best vertex so far, and becomes vertex
     * if that vertex is unsettled and closer than the running minimum.
     */
    public static void updateNearest(boolean[] nodes, int vertex, int[] distances, int minDistance, int first_curve) {
        currentNode = first_curve;
        BinderOutzActiv.minDistance = minDistance;
        if (nodes[vertex] == false && distances[vertex] < BinderOutzActiv.minDistance) {
            BinderOutzActiv.minDistance = distances[vertex];
            setTempNode(currentNode, vertex);
            currentNode = tempNode;
        }
    }

    public static void setTempNode(int value1, int value2) {
        tempNode = value1;
        // tempNode always ends equal to value2.
        tempNode = value2;
    }

    public static void relaxEdge(int[] distances, int vertex, int node, int[][] matrix) {
        // Only called after the caller has checked that the new path is shorter.
        distances[vertex] = distances[node] + matrix[node][vertex];
    }

    public boolean rollChance() {
        // Math.random() is in [0,1), so roll falls in 0 to 99.
        int roll = (int) (Math.random() * maxRoll);
        return roll <= chance;
    }

    public void bindLamp() {
        lampImage = findViewById(R.id.hreebandfluores);
    }

    public void setMainSelected(boolean on) {
        mainButton.setSelected(on);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mercurylamp;
    }

    @Override
    public void onBackPressed() {
        // Close order: the warning first, then the white panel, then the overlay; only when none
        // of them is visible does the activity itself go back.
        if (warningLayout.getVisibility() == View.VISIBLE) {
            warningLayout.setVisibility(View.GONE);
            // A pending tick would run on beside the next opening's own loop.
            warningLayout.removeCallbacks(warningTask);
            warningStage = 1;
            BrightnessController.applyBrightness(this, screenBrightness);
            return;
        } else if (whitePanel.getVisibility() == View.VISIBLE) {
            hideWhitePanel();
            return;
        } else if (overlayLayout.getVisibility() == View.VISIBLE) {
            overlayLayout.setVisibility(View.GONE);
            // Reset to 0 rather than 1, so the next opening spends one extra even tick in the
            // first phase before the counter reaches 6.
            blinkStage = 0;
            alternate = true;
            // The overlay's posted tick is not removed; it stops the loop itself when it finds the
            // overlay GONE.
            BrightnessController.applyBrightness(this, screenBrightness);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // Relies on applyLayout having already bound mainButton.
        bindClickListeners();
        findViewById(R.id.offstat).setOnClickListener(this);
        registerFlashCallback();
    }

    @Override
    public void applyLayout() {
        super.applyLayout();
        mainButton = findViewById(R.id.key_straighttub);
        // This id is also registered in bindClickListeners, and onClick routes it to the SOS path.
        sosButton = findViewById(R.id.ogentungstenlam);
        bindLamp();
        ledPanelA = findViewById(R.id.shinyside_u);
        ledPanelB = findViewById(R.id.ringing_about);
        powerPanel = findViewById(R.id.powerplant);
        offPanel = findViewById(R.id.starte);
        whitePanel = findViewById(R.id.ghtcolor_verw_v);
        overlayLayout = findViewById(R.id.corativelamp_la);
        warningLayout = findViewById(R.id.s_nor_layout);
    }

    @Override
    public void onPostLayout() {
        super.onPostLayout();
        // Runs after the views are bound, because initSound can call showWhitePanel or startTorch,
        // which touch them.
        initSound();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request delivers no results, which grants nothing.
        boolean isAllow = grantResults.length > 0;
        // Any single denial means the request failed as a whole.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                isAllow = false;
                break;
            }
        }
        if (!isAllow) {
            boolean hasDenied = false;
            // Stops at the first permission whose rationale the system would no longer show.
            for (String p : permissions) {
                updatePermissionFlag(hasDenied, p);
                if (permissionDenied) {
                    hasDenied = true;
                    break;
                }
            }
            if (hasDenied) {
                // launchPending starts true and is cleared on every failed request, so the first
                // failed request never shows the dialog; later ones do, when the rationale is
                // suppressed.
                if (!launchPending) {
                    showRatingDialog(requestCode);
                }
            }
            clearLaunchFlag();
            return;
        }
        // Each code resumes the action that asked for it: 100 from startSosCheck, retryCode from
        // startTorch, flashCode from the SOS button.
        if (requestCode == 100) {
            retryPermissionAction();
        } else if (requestCode == retryCode) {
            applyTorchState(true);
        } else if (requestCode == flashCode) {
            toggleSos();
        }
    }

    /**
     * Runs after an activity result: for retryCode the torch restarts if the permission is now
     * granted; for flashCode SOS is switched only if the permission is now granted.
     */
    public void handleRequestResult(int requestCode) {
        if (requestCode == retryCode) {
            restartTorch();
        } else if (requestCode == flashCode) {
            if (hasCameraPermission()) {
                toggleSos();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        handleRequestResult(requestCode);
    }

    /**
     * Trace: k = 1 ^ 2 = 3, and topFrequent returns both keys, since each occurs once; the first
     * key depends on EntryValueComparator. If it is 1, array is {1}, the odd length sets array[0]
     * to 0, and pathValue becomes 0. If it is 2, array is {1,-1} and pathValue becomes 1.
     */
    public void computePattern() {
        int[] nums = { 1,2 };
        int k = 0;

        for (int num : nums) {
            k = k ^ num;
        }

        List<Integer> topKeys = topFrequent(nums, k);
        boolean reachable = canReachFrom(nums, topKeys.get(0));
        marker += reachable;
        int[] array = new int[topKeys.get(0)];
        int j = 1;
        for (int i = 0; i < array.length; i++) {
            if (i % 2 == 0) {
                array[i] = j;
            } else {
                array[i] = -j;
                j++;
            }
        }
        if (topKeys.get(0) % 2 == 1) {
            array[topKeys.get(0) - 1] = 0;
        }
        pathValue = array[0];
    }

    public final boolean canReachFrom(int[] arr, int index) {
        return canReach(arr, index);

    }

    /**
     * Succeeds when the jumps reach a cell holding 0, where each step from index i moves by plus
     * or minus arr[i]. An index out of range, or one already visited, fails that branch. For {1,2}
     * from index 1, the jumps to 3 and -1 both leave the array, so the result is false.
     */
    public final boolean canReach(int[] arr, int startIndex) {
        if (startIndex >= 0 && startIndex < arr.length) {
            if (arr[startIndex] == 0) {
                return true;
            }
            if (visitedNodes.contains(startIndex)) {
                return false;
            }
            visitedNodes.add(startIndex);
            return canReach(arr, startIndex + arr[startIndex]) || canReach(arr, startIndex - arr[startIndex]);
        }
        return false;
    }

    public final List<Integer> topFrequent(int[] t, int k) {

        // Create the Map of integer to number of occurrences
        HashMap<Integer, Integer> map = new HashMap<>();
        int count;

        for (int i = 0; i < t.length; i++) {

            // Each element starts at 1; countOccurrence replaces it with the stored count plus one
            // if the key was seen before.
            count = 1;
            countOccurrence(map, t, i, count);
        }
        // Get the entry set
        List<Map.Entry<Integer, Integer>> mapEntry = new ArrayList<>(map.entrySet());

        // The order, and so which keys come first, comes from EntryValueComparator.
        Collections.sort(mapEntry, new EntryValueComparator(this));

        // Add all of the Map keys to the solution list in O(k) time
        List<Integer> solutions = new ArrayList<>();

        collectTop(k, mapEntry, solutions);

        // Return the solutions in O(1) time
        return solutions;

    }

    public void collectTop(int k, List<Map.Entry<Integer, Integer>> mapEntry, List<Integer> solutions) {
        // If k exceeds the number of distinct values, every key is returned; k of 0 or less
        // returns an empty list.
        for (int i = 0; i < k; i++) {

            if (i < mapEntry.size()) {
                solutions.add(mapEntry.get(i).getKey());
            }
        }
    }

    public void countOccurrence(HashMap<Integer, Integer> map, int[] t, int i, int count) {
        // The count passes through the countValue field before it is stored in the map.
        countValue = count;
        if (map.containsKey(t[i])) {
            countValue = map.get(t[i]) + 1;
        }
        map.put(t[i], countValue);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.key_straighttub:
                resetState();
                // Toggles: a selected main button switches the torch off, and an unselected one
                // starts the permission path to switch it on.
                setTorchWithPermission(!mainButton.isSelected());
                break;
            case R.id.offstat:
                showMainLayer();
                break;
            case R.id.tartfluorescent:
                startActivity(new Intent(this, EnterNoLoadLoss.class));
                logEvent("click_setting_button", "001");
                break;
            case R.id.ogentungstenlam:
                Log.d("fnm55", "dsfasdf");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!hasCameraPermission()) {
                        // The grant returns to onRequestPermissionsResult as flashCode, which
                        // calls toggleSos.
                        requestCameraPermission(flashCode);
                        return;
                    }
                }
                toggleSos();
                break;
            case R.id.wercompensation:
                showWarning();
                break;
            case R.id.grillelampligh:
                showWhitePanel();
                break;
            default:
                // Reached by any view that uses this listener with an id not listed above.
                runSort();
        }
    }

    public final void setTorchWithPermission(boolean on) {
        if (isPermissionFlag()) {
            runSolverEntry(null);
        }
        if (on) {
            // Switching on goes through the permission check in startTorch; switching off needs no
            // permission.
            startTorch();
        } else {
            applyTorchState(false);
        }
    }

    public final boolean isPermissionFlag() {
        return permissionFlag;
    }

    @Override
    public void onDestroy() {
        // Releases the camera through the controller and frees the sound pool before reporting the
        // exit event "014" and handing off to super.
        FlashController.getInstance().releaseCamera();
        soundPool.release();
        EventReporter.report(this, "", String.format("%s%s", "Param_Light_Content:",
                "exit"), String.format("%s%s", "Param_Light_Type_", "014"));
        super.onDestroy();
    }

    public static void runSolverEntry(String[] values) {
        // The values argument is ignored.
        runShortestPaths();
    }

    public void acquireCamera() {

        FlashController.getInstance().forceOn();

    }

    public final void resetState() {

        clearFlashEnabled();

    }

    /**
     * Clears flashEnabled; if the assignment ever threw, the catch would go on to
     * incrementCounter, which in turn falls back to checkMarker.
     */
    public void clearFlashEnabled() {
        try {


            flashEnabled = false;
        } catch (Exception e) {

            incrementCounter();
        }
    }

    public void clearLaunchFlag() {

        // After this, failed permission requests whose rationale is suppressed open the rating
        // dialog.
        launchPending = false;
    }

    public final void incrementCounter() {
        try {


            pathValue++;
        } catch (Exception e) {

            checkMarker();
        }
    }

    public final void checkMarker() {
        try {
            marker = "" + marker;
        } catch (Exception e) {
            // runSolver runs only if flashEnabled is set, pathValue is 0 and marker equals the
            // given literal.
            if (flashEnabled && pathValue == 0 && "sdfsdfsdfsdfs555serfewf".equals(marker)) {
                runSolver();
            }
        }
    }

    public final void runSolver() {

        // Runs computePattern, which changes marker, pathValue and visitedNodes.
        computePattern();
    }

}
