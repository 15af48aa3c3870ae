/*
 * Lets the user type text, style it through five panels (style, font, font size, shadow and align)
 * and return the result as a bitmap. showPanel keeps one panel visible at a time. Confirming with
 * text renders the canvas layout into the static resultBitmap, sets result 5555 and finishes, so
 * the image travels through that static field and no Intent data is set. Color tables are loaded
 * from array resources into static arrays and font paths from the assets fonts folder. Each feeds
 * a GridAdapter built with mode 0, 1 or 2, with clicks routed to TextStyleClickListener under the
 * matching code.
 */
package com.bravavio.activity;

import app.ui.SeekBarListener;
import app.ui.TextStyleClickListener;
import app.ui.ShadowClickListener;
import app.ui.OrientationListener;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import app.grid.GridAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.bravavio.R;

import java.io.IOException;

public class TextStickerActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static, so the bitmap outlives this activity. It starts null and is replaced on each
     * successful confirm.
     */
    public static Bitmap resultBitmap = null;
    public LinearLayout alignPanel;
    public LinearLayout canvasView;
    public AppCompatButton cancelButton;
    /**
     * Filled in onCreate from the stroke_color array. Because it is static, every instance sees
     * the most recent load.
     */
    public static int[] strokeColors;
    public ImageView confirmButton;
    public GridView colorGrid;
    public static int[] colorPalette;
    public LinearLayout fontPanel;
    public GridView fontGrid;
    public LinearLayout fontSizePanel;
    public String[] fontFiles;
    public ProgressBar loadingBar;
    public AppCompatButton saveButton;
    public SeekBar opacityBar;
    public LinearLayout stylePanel;
    public LinearLayout shadowPanel;
    public GridView strokeGrid;
    public EditText textInput;

    /**
     * Hides all five panels first, so only the given panel remains visible when it is one of them.
     */
    public final void showPanel(LinearLayout panel) {
        stylePanel.setVisibility(View.GONE);
        fontPanel.setVisibility(View.GONE);
        fontSizePanel.setVisibility(View.GONE);
        shadowPanel.setVisibility(View.GONE);
        alignPanel.setVisibility(View.GONE);
        panel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {

        // Every click first hides the keyboard for the focused view; with nothing focused this
        // step is skipped.
        View focused = getCurrentFocus();
        if (focused != null) {
            InputMethodManager inputManager = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
        switch (view.getId()) {
            // Only opening the align panel binds the Enter and Back buttons, to
            // ShadowClickListener codes 0 and 1, and it rebinds them each time. This class sets no
            // other listener on them.
            case R.id.ll_align :
                showPanel(alignPanel);
                //Enter button click listener
                saveButton.setOnClickListener(new ShadowClickListener(this, 0));
                //Cancel button click listener
                cancelButton.setOnClickListener(new ShadowClickListener(this, 1));
                return;

            case R.id.ll_font :
                showPanel(fontPanel);
                return;

            case R.id.ll_shape :
                showPanel(shadowPanel);
                return;

            case R.id.ll_font_size :
                showPanel(fontSizePanel);
                return;

            case R.id.ll_style :
                showPanel(stylePanel);
                return;

            case R.id.imageError :
                InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                View focusView = getCurrentFocus();
                if (focusView == null) {
                    // An unattached View stands in when nothing has focus, so getWindowToken has a
                    // receiver.
                    focusView = new View(this);
                }
                if (inputManager != null)
                    inputManager.hideSoftInputFromWindow(focusView.getWindowToken(), 0);

                //if nothing is entered then show toast to enter text
                if (textInput.length() == 0) {
                    String text = "Please Enter Some Text";
                    Toast.makeText(TextStickerActivity.this, text, Toast.LENGTH_SHORT).show();
                    return;
                }
                //if text is present
                else {
                    //Show loader and hide tick button
                    confirmButton.setVisibility(View.GONE);
                    // The tick button is swapped for the loader here, and onResume swaps them
                    // back.
                    loadingBar.setVisibility(View.VISIBLE);

                    //hide cursor and keyboard
                    textInput.setCursorVisible(false);
                    textInput.clearFocus();

                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    View currentFocus = getCurrentFocus();
                    if (currentFocus == null) {
                        currentFocus = new View(this);
                    }
                    if (imm != null)
                        imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);

                    //draw the canvas view into a bitmap and return to the previous activity
                    resultBitmap = Bitmap.createBitmap(canvasView.getWidth(), canvasView.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(resultBitmap);
                    canvasView.draw(canvas);
                    // The result code is 5555 with no Intent, so the image is carried only by
                    // resultBitmap.
                    setResult(5555);
                    finish();
                    return;
                }

        }

    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_text_sticker);

        // Back is handled by OrientationListener with code 2.
        findViewById(R.id.back).setOnClickListener(new OrientationListener(2, this));

        // Hidden at start and shown only while the confirm path renders.
        loadingBar = findViewById(R.id.ivretry);
        loadingBar.setVisibility(View.GONE);
        findViewById(R.id.ll_font).setOnClickListener(this);
        findViewById(R.id.ll_style).setOnClickListener(this);
        findViewById(R.id.ll_align).setOnClickListener(this);
        findViewById(R.id.ll_font_size).setOnClickListener(this);
        findViewById(R.id.ll_shape).setOnClickListener(this);
        confirmButton = findViewById(R.id.imageError);
        confirmButton.setOnClickListener(this);

        // getColor returns 0 for any entry that is not a color, and recycle releases the
        // TypedArray once the ints are copied out.
        TypedArray paletteArray = getApplication().getResources().obtainTypedArray(R.array.color_palatte);
        colorPalette = new int[paletteArray.length()];
        for (int i = 0; i < paletteArray.length(); i++) {
            colorPalette[i] = paletteArray.getColor(i, 0);
        }
        paletteArray.recycle();


        TypedArray strokeArray = getApplication().getResources().obtainTypedArray(R.array.stroke_color);
        strokeColors = new int[strokeArray.length()];
        for (int i = 0; i < strokeArray.length(); i++) {
            strokeColors[i] = strokeArray.getColor(i, 0);
        }
        strokeArray.recycle();


        // Initializing the views
        canvasView = findViewById(R.id.rl_canvas);
        fontPanel = findViewById(R.id.ll_font_panel);
        stylePanel = findViewById(R.id.ll_style_panel);
        shadowPanel = findViewById(R.id.ll_gradient_panel);
        alignPanel = findViewById(R.id.ll_align_panel);
        fontSizePanel = findViewById(R.id.ll_font_seek_panel);

        fontGrid = findViewById(R.id.grid_font);
        colorGrid = findViewById(R.id.grid_style);
        strokeGrid = findViewById(R.id.grid_shape);

        textInput = findViewById(R.id.editText_entry);
        // The field takes focus and the keyboard is shown implicitly so typing can start at once.
        textInput.requestFocus();
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(textInput, InputMethodManager.SHOW_IMPLICIT);

        opacityBar = findViewById(R.id.seekBar_opacity);
        // initialize the seek bar to be 255 as default
        opacityBar.setProgress(255);

        //Get font list from assets and show in gridfont list
        try {
            // list returns bare names, so each gets the fonts/ prefix to form an asset path; for
            // example, a.ttf becomes fonts/a.ttf. An IOException leaves the font grid without an
            // adapter.
            fontFiles = getAssets().list("fonts");
            if (fontFiles != null) {

                for (int i = 0; i < fontFiles.length; i++) {
                    fontFiles[i] = "fonts/" + fontFiles[i];
                }

                GridAdapter fontAdapter = new GridAdapter(2);
                fontAdapter.items = fontFiles;
                fontAdapter.context = this;

                LayoutInflater.from(this);

                fontGrid.setAdapter(fontAdapter);
                fontGrid.setOnItemClickListener(new TextStyleClickListener(this, 2));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (colorPalette != null) {
            // The palette grid uses adapter mode 1 and listener code 1; the stroke grid below uses
            // 0 for both.
            GridAdapter colorGridAdapter = new GridAdapter(1);
            colorGridAdapter.items = colorPalette;
            colorGridAdapter.context = this;
            LayoutInflater.from(this);

            colorGrid.setAdapter(colorGridAdapter);
            colorGrid.setOnItemClickListener(new TextStyleClickListener(this, 1));
        }

        if (strokeColors != null) {
            GridAdapter strokeGridAdapter = new GridAdapter(0);
            strokeGridAdapter.items = strokeColors;
            strokeGridAdapter.context = this;
            LayoutInflater.from(this);

            strokeGrid.setAdapter(strokeGridAdapter);
            strokeGrid.setOnItemClickListener(new TextStyleClickListener(this, 0));
        }

        // The font panel is the one open when the screen starts.
        showPanel(fontPanel);

        // Opacity changes go to SeekBarListener code 0, starting from the 255 set above.
        opacityBar.setOnSeekBarChangeListener(new SeekBarListener(0, this));

        // Enter and Back are looked up last; their listeners are attached only when the align
        // panel opens.
        saveButton = findViewById(R.id.btnEnter);
        cancelButton = findViewById(R.id.btnBack);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Undoes the loading state left by a confirm, so the tick button works again if the screen
        // is shown once more.
        if (loadingBar != null && confirmButton != null) {
            loadingBar.setVisibility(View.GONE);
            confirmButton.setVisibility(View.VISIBLE);
        }
    }
}
