/*
 * Inflates the search layout into this frame and wires four inputs to it: text changes, the
 * keyboard action, suggestion clicks and the voice button. Each text change filters the suggestion
 * array and rebuilds the list adapter, then passes the text to the query listener. Every submit
 * goes through submitQuery, whichever input started it. The searchOpen flag makes showSearch and
 * closeSearch act only when the state changes. Opening animates the view in and reports it shown
 * once the reveal ends, while closing hides it at once and reports it closed.
 */
package com.miguelcatalan.materialsearchview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.miguelcatalan.materialsearchview.anim.RevealAnimator;
import com.welvotra.tooncentral.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A search bar laid over the toolbar. It lists the suggestions that match the typed text and
 * reports the query to its listener; a voice button starts the speech recogniser where one is
 * installed.
 */
public class MaterialSearchView extends FrameLayout {

    /** Request code of the speech recogniser's result. */
    public static final int REQUEST_VOICE = 9999;

    private final EditText searchText;
    private final View voiceButton;
    private final ListView suggestionList;
    /**
     * Starts empty, so filtering before setSuggestions is called matches nothing instead of
     * failing.
     */
    private String[] suggestions = new String[0];
    private boolean searchOpen;
    private OnQueryTextListener queryTextListener;
    private SearchViewListener searchViewListener;

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.search_view, this, true);
        searchText = findViewById(R.id.searchTextView);
        voiceButton = findViewById(R.id.action_voice_btn);
        suggestionList = findViewById(R.id.suggestion_list);

        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Also runs for the setText(null) calls in showSearch and closeSearch, which empty
                // the list and pass "" to the listener.
                showSuggestions(s.toString());
                if (queryTextListener != null) {
                    queryTextListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Any editor action submits, whatever its actionId, and returning true consumes it.
        searchText.setOnEditorActionListener((view, actionId, event) -> {
            submitQuery();
            return true;
        });
        suggestionList.setOnItemClickListener((parent, view, position, id) -> {
            // setText fires the watcher first, so the list refilters to the picked title before
            // the query is submitted.
            searchText.setText((String) parent.getItemAtPosition(position));
            submitQuery();
        });
        voiceButton.setOnClickListener(view -> {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            ((Activity) getContext()).startActivityForResult(intent, REQUEST_VOICE);
        });
    }

    /** A false answer of the listener leaves the submit to the bar, which closes. */
    private void submitQuery() {
        // The text is read here, before closeSearch clears it. A listener returning true keeps the
        // bar open.
        if (queryTextListener == null || !queryTextListener.onQueryTextSubmit(searchText.getText().toString())) {
            closeSearch();
        }
    }

    private void showSuggestions(String text) {
        List<String> matches = new ArrayList<>();
        // Both sides are lowercased in the default locale, so matching ignores case: typing "pow"
        // keeps "Powerpuff Girls".
        String typed = text.toLowerCase(Locale.getDefault());
        for (String suggestion : suggestions) {
            // Empty text matches nothing, so clearing the bar hides the list instead of showing
            // every suggestion.
            if (!typed.isEmpty() && suggestion.toLowerCase(Locale.getDefault()).contains(typed)) {
                matches.add(suggestion);
            }
        }
        suggestionList.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, matches));
        // The list is GONE when nothing matches and VISIBLE otherwise.
        suggestionList.setVisibility(matches.isEmpty() ? GONE : VISIBLE);
    }

    /** Puts the query in the bar, and submits it when asked to. */
    public void setQuery(CharSequence query, boolean submit) {
        // The watcher runs here, so the suggestions and onQueryTextChange are updated before any
        // submit.
        searchText.setText(query);
        if (submit) {
            submitQuery();
        }
    }

    public void setSuggestions(String[] suggestions) {
        // The new array takes effect only at the next text change; the list already shown is not
        // refiltered.
        this.suggestions = suggestions;
    }

    /** The voice button shows only where a speech recogniser is installed. */
    public void setVoiceSearch(boolean voiceSearch) {
        // Asks the package manager which activities resolve the recogniser intent. An empty answer
        // hides the button even when voiceSearch is true.
        boolean available = !getContext().getPackageManager()
                .queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0).isEmpty();
        voiceButton.setVisibility(voiceSearch && available ? VISIBLE : GONE);
    }

    public void setMenuItem(MenuItem menuItem) {
        // A click on the menu item opens the bar and is consumed.
        menuItem.setOnMenuItemClickListener(item -> {
            showSearch();
            return true;
        });
    }

    public void showSearch() {
        if (searchOpen) {
            return;
        }
        searchOpen = true;
        // Clears any earlier query, which also empties the suggestion list through the watcher.
        searchText.setText(null);
        searchText.requestFocus();
        RevealAnimator.RevealListener listener = new RevealAnimator.RevealListener() {
            @Override
            public boolean onRevealStart(View view) {
                return false;
            }

            @Override
            public boolean onRevealEnd(View view) {
                // onSearchViewShown fires from the reveal's end, not when showSearch returns.
                if (searchViewListener != null) {
                    searchViewListener.onSearchViewShown();
                }
                return false;
            }

            @Override
            public boolean onRevealCancel(View view) {
                return false;
            }
        };
        // Lollipop and later get the circular reveal; older versions fade in over
        // RevealAnimator.duration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            RevealAnimator.circularReveal(this, listener);
        } else {
            RevealAnimator.fadeIn(this, RevealAnimator.duration, listener);
        }
    }

    public void closeSearch() {
        if (!searchOpen) {
            return;
        }
        searchOpen = false;
        searchText.setText(null);
        // No animation on close; INVISIBLE keeps the view's layout space.
        setVisibility(INVISIBLE);
        if (searchViewListener != null) {
            searchViewListener.onSearchViewClosed();
        }
    }

    public boolean isSearchOpen() {
        return searchOpen;
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.queryTextListener = listener;
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        this.searchViewListener = listener;
    }

    /**
     * onQueryTextSubmit returning true keeps the bar open after a submit.
     */
    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    /**
     * Shown fires at the end of the opening animation, and closed fires inside closeSearch.
     */
    public interface SearchViewListener {
        void onSearchViewShown();

        void onSearchViewClosed();
    }
}
