/*
 * Base activity whose onCreate runs a fixed setup order: bindApp (through initApp) runs before
 * super.onCreate, then hasValidExtras decides between applyLayout, onInitData and initViews (which
 * ends in onPostLayout) or an immediate finish. Subclasses supply getLayoutId and may override the
 * hooks. The class also holds static grid state for a recursive depth-first search. explore tries
 * four neighbour offsets, and visitCell enters only free, unvisited cells, marking each one before
 * recursing and clearing it afterwards. Every simple path is therefore tried, and bestDistance
 * keeps the smallest distance that reaches the end cell.
 */
package app.core;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.flash.DensityScaler;

public abstract class BaseActivity extends AppCompatActivity {

    public static int endRow, endCol;
    public static int[][] visited;
    public static int[][] directions;
    public static int rows, cols;

    public void bindApp() {
        DensityScaler.applyDensityScaleFor(this, ShortestPathApp.getInstance());
    }

    public void initApp() {
        bindApp();
    }

    /**
     * set view id
     */
    public abstract int getLayoutId();

    /**
     * init data
     */
    public void onInitData() {
    }

    public static void clearCell(int row, int col) {
        visited[row][col] = 0;
    }

    /**
     * init views
     */
    public void initViews() {
        onPostLayout();
    }

    public void onPostLayout() {
    }

    /**
     * Starts at 0 and explore only ever lowers it, so it must be set above any reachable distance
     * before a search if a real result is to be recorded.
     */
    public static int bestDistance;
    public String title = "narrow angle luminaire";
    public String subtitle = "object colour";
    public static int[][] blocked;

    /**
     * Marking before recursing keeps the current path from looping back through this cell;
     * distance + 1 counts the step into it.
     */
    public static void markAndExplore(int row, int col, int distance) {
        visited[row][col] = 1;
        explore(row, col, distance + 1);
    }

    /**
     * @return true if onCreate required extras ready, otherwise false
     */
    public boolean hasValidExtras(Bundle extras) {
        return true;
    }

    /**
     * explore has already bounds-checked the coordinates; 0 means open in blocked and unvisited in
     * visited.
     */
    public static void visitCell(int currentRow, int currentCol, int distance) {
        if (blocked[currentRow][currentCol] == 0
                && visited[currentRow][currentCol] == 0) {

            markAndExplore(currentRow, currentCol, distance);

            // Clearing the mark after the recursive call returns lets other branches pass through
            // this cell, which is what makes the search exhaustive.
            clearCell(currentRow, currentCol);
        }
    }

    public static void explore(int row, int col, int distance) {
        if (row == endRow && col == endCol) {
            if (distance < bestDistance) {
                bestDistance = distance;
            }
        } else {
            // directions must hold at least four {row, col} offset pairs. Example: on a 1x2 grid
            // with the end at (0,1), exploring from (0,0) with distance 0 enters (0,1) with
            // distance 1 and records 1.
            for (int i = 0; i < 4; i++) {
                int currentRow = row + directions[i][0];
                int currentCol = col + directions[i][1];
                if (currentRow >= 0 && currentRow < rows
                        && currentCol >= 0 && currentCol < cols) {
                    visitCell(currentRow, currentCol, distance);
                }
            }
        }
    }

    /**
     * create view
     */
    public void applyLayout() {
        setContentView(getLayoutId());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // initApp runs before super.onCreate, so bindApp's DensityScaler call happens before the
        // base activity setup.
        initApp();
        super.onCreate(savedInstanceState);

        final Intent intent = this.getIntent();
        final Bundle extras = intent.getExtras();
        // extras is null when the intent carries none; the default hasValidExtras returns true
        // regardless.
        boolean isExtrasValid = hasValidExtras(extras);

        if (isExtrasValid) {
            applyLayout();
            onInitData();
            initViews();
        } else {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // With the default delay of 48, the check against 106 is false and the explore call is
        // skipped.
        if (isDelayExceeded()) {
            explore(cols, cols, cols);
        }
        // onSupportNavigateUp always finishes the activity before calling the superclass.
        finish();
        return super.onSupportNavigateUp();
    }

    public long delay = 48;
    public String caption = "buried via hole";
    public int level = 95;

    public final boolean isDelayExceeded() {
        return delay > 106;
    }
}
