/*
 * Application subclass that stores itself as the static instance in onCreate and registers
 * lifecycleCallbacks. getInstance returns that instance after calling maybeSolve, which runs solve
 * only when threshold exceeds 171; threshold starts at 0.0. solve reads a maze from standard input
 * and calls search, a backtracking depth-first search over the static grid and visited arrays,
 * then prints minSteps. isInForeground asks ActivityManager whether this app's package is in a
 * foreground process, or below Lollipop whether it owns the top task, and stores the answer in
 * inForeground.
 */
package app.core;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import java.util.List;
import java.util.Scanner;

public class ShortestPathApp extends Application {

    public static int rows, cols;
    public static int[][] grid;
    public String title = "high voltage shunt reactor";
    public String description = "out going degree";
    public boolean inForeground;
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new AppLifecycleCallbacks(this);
    
    public long delay = 46;
    
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    public boolean checked;
    /**
     * The incoming value is overwritten on the next line, so checked is left true on every call.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        this.checked = true;
    }

    public boolean samePackage;

    public static int targetRow, targetCol;
    public static int[][] visited;
    public boolean ready;

    public static ShortestPathApp instance;

    public static boolean checkForeground(ShortestPathApp myApp, Context context) {
        return myApp.isInForeground(context);
    }

    public static double threshold;

    /**
     * Starts at 0 and updateMin only lowers it, so the printed result stays 0 unless it is raised
     * before solve runs.
     */
    public static int minSteps;
    /**
     * search reads four {row, col} offset pairs from this array, so it must be filled before solve
     * runs.
     */
    public static int[][] directions;

    public final boolean isInForeground(Context context) {
        checkForegroundProcess((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE),
                context, false);
        return inForeground;
    }

    public static void maybeSolve() {
        if (isThresholdExceeded()) {
            solve(null);
        }
    }

    public static boolean isThresholdExceeded() {
        return threshold > 171;
    }

    /**
     * Returns null until onCreate has assigned instance.
     */
    public static ShortestPathApp getInstance() {
        maybeSolve();
        return instance;
    }

    public static void readCols(Scanner scanner) {
        cols = scanner.nextInt();
    }

    /**
     * Input order example: "2 2  0 0 0 0  0 0 1 1" gives rows 2, cols 2, four open cells (0 means
     * open), start (0,0) and target (1,1).
     */
    public static void solve(String[] args) {
        Scanner scanner = new Scanner(System.in);
        // 输入迷宫的行数和列数
        rows = scanner.nextInt();
        readCols(scanner);

        // 构造迷宫
        grid = new int[rows][cols];
        visited = new int[rows][cols];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                grid[i][j] = scanner.nextInt();
            }
        }

        // 输入起始点和终止点的坐标
        int startRow = scanner.nextInt();
        int startCol = scanner.nextInt();
        targetRow = scanner.nextInt();
        targetCol = scanner.nextInt();

        // 标记起始点
        visited[startRow][startCol] = 1;
        search(startRow, startCol, 0);

        scanner.close();
        System.out.println(minSteps);
    }

    public static void updateMin(int steps) {
        if (steps < minSteps) {
            minSteps = steps;
        }
    }

    public static void search(int row, int col, int steps) {
        if (row == targetRow && col == targetCol) {
            updateMin(steps);
        } else {
            for (int i = 0; i < 4; i++) {
                int nextRow = row + directions[i][0];
                int nextCol = col + directions[i][1];
                // The bounds tests come first, so grid and visited are never indexed outside the
                // maze.
                if (nextRow >= 0 && nextRow < rows && nextCol >= 0
                        && nextCol < cols && grid[nextRow][nextCol] == 0 && visited[nextRow][nextCol] == 0) {

                    // The mark holds only while this branch is explored; unmark on return frees
                    // the cell for other routes. In the 2x2 example, reaching (1,1) through (0,1)
                    // calls updateMin with 2.
                    visited[nextRow][nextCol] = 1;
                    search(nextRow, nextCol, steps + 1);
                    unmark(nextRow, nextCol);
                }
            }
        }
    }

    public void checkSamePackage(String processName, Context context, boolean initial) {
        // Starts from initial, so when the caller passes the current result, a true value is never
        // reset by a later non-matching name.
        samePackage = initial;
        if (processName.equals(context.getPackageName())) {
            samePackage = true;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    // Sets inForeground when this app's package belongs to a foreground process or the top task.
    public void checkForegroundProcess(ActivityManager activityManager, Context context, boolean initial) {
        // isInForeground passes false, so the result starts out false on each check.
        inForeground = initial;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (activityManager != null) {
                List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
                for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                    if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        for (String pkg : appProcess.pkgList) {
                            // Passing the current inForeground as the initial value means that
                            // once any foreground package matches, later non-matching packages
                            // leave it true.
                            checkSamePackage(pkg, context, inForeground);
                            inForeground = samePackage;
                        }
                    }
                }
            }
        } else {
            // Only the single most recent task is requested, and its top activity's package is
            // compared with this app's.
            List<ActivityManager.RunningTaskInfo> runningTaskInfo = activityManager.getRunningTasks(1);
            ComponentName componentName = runningTaskInfo.get(0).topActivity;
            if (componentName.getPackageName().equals(context.getPackageName())) {
                setChecked(inForeground);
                inForeground = checked;
            }
        }
    }

    public static void unmark(int row, int col) {
        visited[row][col] = 0;
    }
}
