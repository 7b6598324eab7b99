package com.pelvafen.benminote.ui;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding2.LockPatternBinding;
import bratafen.note.render.UserPrefs;
import com.pelvafen.benminote.R;

import java.util.List;

/**
 * The note password (activity_note_password, started for request code 1): draws a new unlock
 * pattern twice when none is kept, else checks the pattern against the kept one; RESULT_OK opens
 * the private zone. With extra change_pattern the kept pattern, once drawn, is replaced by a new
 * one. A pattern is kept as its cell numbers, e.g. "0124".
 */
public class NotePasswordActivity extends AppCompatActivity {
    public static final int MIN_CELLS = 4;
    public LockPatternBinding binding;
    public UserPrefs prefs;
    public String kept;
    public boolean changing;
    public String firstPattern;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup root = (ViewGroup) getLayoutInflater().inflate(R.layout.activity_note_password, null);
        setContentView(root);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_gesture_setting, root, true);
        prefs = UserPrefs.getInstance(this);
        kept = prefs.getNotePassword();
        changing = getIntent().getBooleanExtra("change_pattern", false);
        binding.message.setText(kept == null ? R.string.pattern_draw_new : R.string.pattern_draw_unlock);
        binding.imgFingerprint.setOnPatternListener(this::onPattern);
    }

    public void onPattern(List<Integer> cells) {
        if (cells.size() < MIN_CELLS) {
            binding.message.setText(R.string.pattern_too_short);
            return;
        }
        StringBuilder pattern = new StringBuilder();
        for (int cell : cells) {
            pattern.append(cell);
        }
        if (kept != null && !kept.equals(pattern.toString())) {
            prefs.recordPasswordError();
            binding.message.setText(R.string.pattern_wrong);
        } else if (kept != null && changing) {
            kept = null;
            binding.message.setText(R.string.pattern_draw_new);
        } else if (kept == null && firstPattern == null) {
            firstPattern = pattern.toString();
            binding.message.setText(R.string.pattern_draw_again);
        } else if (kept == null && !firstPattern.equals(pattern.toString())) {
            firstPattern = null;
            binding.message.setText(R.string.pattern_not_same);
        } else {
            if (kept == null) {
                prefs.setNotePassword(firstPattern);
            }
            setResult(RESULT_OK);
            finish();
        }
    }
}
