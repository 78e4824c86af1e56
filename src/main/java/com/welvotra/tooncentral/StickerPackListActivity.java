/*
 * Hosts a card slider of seven cartoon cards and a bottom sheet that lists the sticker packs
 * passed in through the launching intent. A card change, coming through checkCardPosition or a tap
 * on a later card, runs onCardChanged, which slides the title labels, switches the card number and
 * recolours the header. currentPosition holds the last card shown and decides the slide direction.
 * onCreate must build the slider, labels and switcher before any card change can fire, and it must
 * read the pack list before onResume starts PackLoaderTask, which refreshes each pack's added
 * state off the main thread and hands the list to the adapter. Menu actions open rating, share,
 * info and license dialogs.
 */
package com.welvotra.tooncentral;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.DividerItemDecoration;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.codemybrainsout.ratingdialog.RatingDialog;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.ramotion.cardslider.CardSliderLayoutManager;
import com.ramotion.cardslider.CardSnapHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class StickerPackListActivity extends BaseActivity implements MenuActionListener {

    /**
     * Parallel arrays: index i of stickerImages, packTitles and cardNumbers describes the same
     * card, and onCardChanged indexes each array with pos modulo its length.
     */
    private static final int[] stickerImages = {R.drawable.got,R.drawable.powerpuff ,R.drawable.samurai ,R.drawable.shin ,R.drawable.simpson,R.drawable.adtime,R.drawable.tom}; private static final String[] packTitles = {"Game Of Thrones","Powerpuff Girls","Samurai Jack","Johnny Bravo","Simpsons","Adventure Time","Tom & Jerry"};
    private static final String[] cardNumbers = {"1","2","3","4","5","6","7" };

    private CardSliderLayoutManager cardSliderManager;
    /**
     * Shows the current card's number with a slide animation.
     */
    private TextSwitcher temperatureSwitcher;

    /**
     * The two labels take turns: one shows the current title while the other waits off to the
     * side, ready to slide in.
     */
    private TextView countryLabel1;
    private TextView countryLabel2;

    /**
     * currentPosition starts at 0, the first card. cardWidth and leftOffset come from dimension
     * resources in initLabels and set where the labels slide from and to.
     */
    private int currentPosition,cardWidth,leftOffset;
    private long labelsAnimationDuration;


    /**
     * Uses the search view's own request code, so onActivityResult can recognise the voice search
     * result.
     */
    private static final int VOICE_SEARCH_CODE = MaterialSearchView.REQUEST_VOICE;
    /**
     * onActivityResult passes results for this code on to the superclass.
     */
    private static final int ADD_PACK_CODE = 200;
    MaterialSearchView searchView;

    private LinearLayoutManager linearLayoutManager;
    private StickerPackAdapter stickerPackAdapter;
    RecyclerView stickerPackList;
    /**
     * Recreated in each onResume and cancelled in onPause.
     */
    private PackLoaderTask packLoader;
    /**
     * Read from the intent in onCreate; PackLoaderTask updates these same objects.
     */
    private ArrayList<StickerPack> stickerPacks;
    CoordinatorLayout rootLayout;


    private LinearLayout cardsLayout;
    private com.welvotra.tooncentral.tasks.BitmapLoaderTask pendingTask;
    private RecyclerView cardRecycler;

    /**
     * Built during field initialisation with the card images, a count of 7 and the click handler
     * for cards.
     */
    private final com.welvotra.tooncentral.cards.SliderAdapter cardAdapter = new com.welvotra.tooncentral.cards.SliderAdapter(stickerImages, 7, new CardClickListener());

    View bottomSheetView;

    /** OnClickListeners for items in the presentation layer */
    private final StickerPackAdapter.StickerPackClickListener packClickListener = (pack) -> {
        addStickerPack(pack.identifier, pack.name);
    };

    private void animateLabelChange( String title, boolean isRightDirection){
        // The label with the higher alpha counts as the one showing; on a tie, the second label
        // does.
        boolean firstShown = countryLabel1.getAlpha() > countryLabel2.getAlpha();
        final TextView showingLabel = firstShown ? countryLabel1 : countryLabel2;
        final TextView hiddenLabel = firstShown ? countryLabel2 : countryLabel1;

        // Moving right, the shown label exits toward cardWidth and the new one enters from 0;
        // moving left, the two start points swap. The new title always ends at leftOffset.
        final int startXShowingLabel = isRightDirection ? cardWidth : 0 ;
        final int startXHiddenLabel = isRightDirection ? 0 : cardWidth ;

        hiddenLabel.setX(startXHiddenLabel);
        hiddenLabel.setText(title);

        final ObjectAnimator showingLabelAlphaAnimator = ObjectAnimator.ofFloat(showingLabel, "alpha", 1);
        final ObjectAnimator hiddenLabelAlphaAnimator = ObjectAnimator.ofFloat(hiddenLabel, "alpha", 1);
        final ObjectAnimator showingLabelXAnimator = ObjectAnimator.ofFloat(showingLabel, "x", startXShowingLabel);
        final ObjectAnimator hiddenLabelXAnimator = ObjectAnimator.ofFloat(hiddenLabel, "x", leftOffset);

        final AnimatorSet animatorSet = new AnimatorSet();
        // All four animations share one duration, so both labels finish together.
        animatorSet.playTogether(hiddenLabelAlphaAnimator, showingLabelAlphaAnimator, hiddenLabelXAnimator, showingLabelXAnimator);
        animatorSet.setDuration(labelsAnimationDuration);
        animatorSet.start();
    }



    /**
     * Asks WhatsApp to add the pack. Without WhatsApp nothing can take the intent.
     */
    private void addStickerPack(String identifier, String stickerPackName) {
        Intent intent = new Intent("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        intent.putExtra("sticker_pack_id", identifier);
        intent.putExtra("sticker_pack_name", stickerPackName);
        // startActivityForResult throws ActivityNotFoundException when no installed app handles
        // this action, so the user sees a toast instead of the exception propagating.
        try {
            startActivityForResult(intent, ADD_PACK_CODE);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.whatsapp_missing, Toast.LENGTH_LONG).show();
        }
    }

    private void initPackList(List<StickerPack> stickerPacks) {


        // The adapter places its web view slots from the size of the list given here.
        stickerPackAdapter = new StickerPackAdapter(stickerPacks, packClickListener);
        stickerPackList.setAdapter(stickerPackAdapter);

        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(stickerPackList.getContext(),
                linearLayoutManager.getOrientation());

        stickerPackList.addItemDecoration(dividerItemDecoration);
        stickerPackList.setLayoutManager(linearLayoutManager);
        // updateColumnCount reads a measured row width, which exists only after layout has run.
        stickerPackList.getViewTreeObserver().addOnGlobalLayoutListener(
                this::updateColumnCount);
    }

    private void onCardChanged(int pos) {
        int[] animH = new int[]{R.anim.slide_in_right, R.anim.slide_out_left};
        int[] animV = new int[]{R.anim.slide_in_top, R.anim.slide_out_bottom};
        // right is true when moving to an earlier card. With currentPosition 3 and pos 1, the
        // title and the number slide in from the left.
        boolean right = pos < currentPosition;

        if (right) {
            animH[0] = R.anim.slide_in_left;
            animH[1] = R.anim.slide_out_right;

            animV[0] = R.anim.slide_in_bottom;
            animV[1] = R.anim.slide_out_top;
        }

        // The modulo keeps the index inside the seven titles even if the slider reports a higher
        // position.
        animateLabelChange(packTitles[pos % packTitles.length], right);

        // The animations must be set before setText, which is the call that runs them.
        temperatureSwitcher.setInAnimation(this, animH[0]);
        temperatureSwitcher.setOutAnimation(this, animH[1]);
        temperatureSwitcher.setText(cardNumbers[pos % cardNumbers.length]);

        FrameLayout fr =  (FrameLayout) findViewById(R.id.frameLayout);
        int position = pos;


        // Colours follow pos, which a click gives before the layout manager reaches it. Only 0–6
        // are mapped, and any other value keeps the previous colours.
        if (position == 0) {
            fr.setBackgroundColor(getResources().getColor(R.color.ppurple));
            countryLabel1.setTextColor(getResources().getColor(R.color.ppurple));
        };
        if (position == 1) {
            fr.setBackgroundColor(getResources().getColor(R.color.black));
            countryLabel1.setTextColor(getResources().getColor(R.color.black));
        };
        if (position == 2) {
            fr.setBackgroundColor(getResources().getColor(R.color.black));
            countryLabel1.setTextColor(getResources().getColor(R.color.black));
        };
        if (position == 3) {
            fr.setBackgroundColor(getResources().getColor(R.color.gdblue));
            countryLabel1.setTextColor(getResources().getColor(R.color.gdblue));
        };
        if (position == 4) {
            fr.setBackgroundColor(getResources().getColor(R.color.gyellow));
            countryLabel1.setTextColor(getResources().getColor(R.color.gyellow));
        };
        if (position == 5) {
            fr.setBackgroundColor(getResources().getColor(R.color.ggreen));
            countryLabel1.setTextColor(getResources().getColor(R.color.ggreen));
        };
        if (position == 6) {
            fr.setBackgroundColor(getResources().getColor(R.color.gred));
            countryLabel1.setTextColor(getResources().getColor(R.color.gred));
        };


        // Stored last, so the direction test at the next change compares against this card.
        currentPosition = pos;
    }

    private void initLabels() {
        labelsAnimationDuration = getResources().getInteger(R.integer.labels_animation_duration);
        leftOffset =getResources().getDimensionPixelSize(R.dimen.left_offset);
        cardWidth = getResources().getDimensionPixelSize(R.dimen.card_width);

        countryLabel1 = (TextView) findViewById(R.id.tv_country_1);
        countryLabel2 = (TextView) findViewById(R.id.tv_country_2);

        // The first label starts in place showing card 0's title; the second waits at cardWidth
        // for the first change.
        countryLabel1.setX(leftOffset);
        countryLabel2.setX(cardWidth);

        countryLabel1.setText(packTitles[0]);
        countryLabel2.setAlpha(1f);
        countryLabel1.setAlpha(1f);
        // Matches the colour that onCardChanged gives card 0.
        countryLabel1.setTextColor(getResources().getColor(R.color.ppurple));
    }


    private void initCardSlider() {
        cardRecycler = (RecyclerView) findViewById(R.id.recycler_view);
        cardRecycler.setAdapter(cardAdapter);
        cardRecycler.setHasFixedSize(true);
        cardRecycler.addOnScrollListener(new IdleScrollListener(this));
        // This code never sets the layout manager, so the cast relies on the layout resource
        // having attached a CardSliderLayoutManager.
        cardSliderManager = (CardSliderLayoutManager) cardRecycler.getLayoutManager();
        // Snaps scrolling so that one card ends up active.
        new CardSnapHelper().attachToRecyclerView(cardRecycler);
    }


    private void initTemperatureSwitcher() {
        temperatureSwitcher = (TextSwitcher) findViewById(R.id.ts_temperature);
        temperatureSwitcher.setFactory(new TextViewFactory(R.style.TemperatureTextView, true));
        // Starts on card 0's number without animating.
        temperatureSwitcher.setCurrentText(cardNumbers[0]);
    }

    final void checkCardPosition() {
        int pos = cardSliderManager.getActiveCardPosition();


        // Skips the no-active-card state and repeated reports of the card already shown, so the
        // labels animate only on a real change.
        if (pos != RecyclerView.NO_POSITION && pos != currentPosition) {
            onCardChanged(pos);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == VOICE_SEARCH_CODE && resultCode == Activity.RESULT_OK) {
            // Only the first recognised phrase is used; it fills the query without submitting it.
            ArrayList<String> matches = intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

            if (matches != null && matches.size() > 0) {
                String searchWrd = matches.get(0);
                searchView.setQuery(searchWrd, false);
            }

            return;
        }

        // Other request codes, including ADD_PACK_CODE, go to the superclass.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {

        // Back first closes an open search; otherwise a second press within 2000 ms is needed to
        // leave.
        if (searchView.isSearchOpen()) {
            searchView.closeSearch();
            return;
        } else if (exitPending) {
            super.onBackPressed();
            return;
        }
        this.exitPending = true;

        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // Clears the flag after 2000 ms, so a later single press only shows the toast again.
        new Handler().postDelayed(() -> this.exitPending = false, 2000);
    }

    /**
     * Handles taps on slider cards; taps during a smooth scroll, or with no active card, are
     * ignored.
     */
    private class CardClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            final CardSliderLayoutManager layoutManager = (CardSliderLayoutManager) cardRecycler.getLayoutManager();

            if (layoutManager.isSmoothScrolling()) {
                return;
            }

            final int position = layoutManager.getActiveCardPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            final int selectedPosition = cardRecycler.getChildAdapterPosition(view);
            // Tapping the active card opens its details. Tapping a card after it scrolls there and
            // updates the labels at once, without waiting for the scroll to settle. Taps on
            // earlier cards do nothing here.
            if (selectedPosition == position) {
                final Intent intent = new Intent(StickerPackListActivity.this, DetailsActivity.class);
                intent.putExtra("BUNDLE_IMAGE_ID", stickerImages[position % stickerImages.length]);

                // Scene transitions need API 21, so older versions start the activity without one.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    startActivity(intent);
                } else {
                    final CardView cardView = (CardView) view;

                    // The card's last child is used as the shared element, under the transition
                    // name "shared".
                    final View sharedView = cardView.getChildAt(cardView.getChildCount() - 1);
                    final ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(StickerPackListActivity.this, sharedView, "shared");
                    startActivity(intent, options.toBundle());
                }
            } else if (selectedPosition > position) {
                cardRecycler.smoothScrollToPosition(selectedPosition);
                onCardChanged(selectedPosition);
            }
        }

    }

    /**
     * Set by the first back press and cleared 2000 ms later.
     */
    boolean exitPending = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_pack_list);
        initCardSlider();
        initLabels();
        initTemperatureSwitcher();
        Toolbar myToolbar = (Toolbar)findViewById(R.id.toolbar1);
        myToolbar.setTitle("Sticker");
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        stickerPackList = (RecyclerView) findViewById(R.id.sticker_pack_list);
        searchView = (MaterialSearchView)findViewById(R.id.search_view);
        // Must be read before initPackList and before onResume, because both use this list.
        stickerPacks = getIntent().getParcelableArrayListExtra("sticker_pack_list");
        cardsLayout = (LinearLayout) findViewById(R.id.cards);
        initPackList(stickerPacks);
        rootLayout = (CoordinatorLayout) findViewById(R.id.viewApp);
        bottomSheetView = findViewById(R.id.recyclerlist);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheetView );
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int height = size.y;
        // Landscape peeks a sixth of the screen height. Portrait peeks half the height minus 90
        // px, so a 1920 px tall screen peeks 870 px.
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            behavior.setPeekHeight(height/6);
        else
            behavior.setPeekHeight(height/2 - 90);
        // Passed to the sheet listener as the height to return to.
        int initialPeekHeight = behavior.getPeekHeight();


        behavior.setBottomSheetCallback(new BottomSheetStateListener(this, behavior, initialPeekHeight));

        // This local variable looks up the same view as the searchView field, which
        // onCreateOptionsMenu assigns again.
        MaterialSearchView searchView = (MaterialSearchView) findViewById(R.id.search_view);
        searchView.setSuggestions(getResources().getStringArray(R.array.query_suggestions));
        searchView.setVoiceSearch(true);
        // Query events and open or close events go to helper listeners that receive this activity;
        // the query listener also gets the sheet behaviour.
        searchView.setOnQueryTextListener(new SearchQueryListener(this, behavior));
        searchView.setOnSearchViewListener(new SearchViewListener(this));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar, menu);

        searchView = (MaterialSearchView) findViewById(R.id.search_view);
        MenuItem item = menu.findItem(R.id.action_search);
        // Links the search view to the toolbar's search item, so that item opens it.
        searchView.setMenuItem(item);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The bottomDialog item shows a dialog fragment, and the item is still passed on to the
        // superclass.
        if (item.getItemId() == R.id.bottomDialog ) {
            RoundDialogFragment fragment = RoundDialogFragment.newInstance();
            fragment.show(getSupportFragmentManager(), "add_menu_fragment");
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Cancelled on every pause. onResume starts a fresh task, so added states are rechecked
        // after returning from the add-pack screen.
        if (packLoader != null && !packLoader.isCancelled()) {
            packLoader.cancel(true);
        }
        // pendingTask is cancelled only when the activity is finishing.
        if (isFinishing()) {
            if (pendingTask != null) {
                pendingTask.cancel(true);
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        packLoader = new PackLoaderTask(this);
        // The task gets an array of the same StickerPack objects and sets their added flags in
        // place.
        packLoader.execute(stickerPacks.toArray(new StickerPack[stickerPacks.size() ]));
    }


    // Loads the added state of each pack in the background
    static class PackLoaderTask extends AsyncTask<StickerPack, Void, List<StickerPack>> {
        /**
         * A weak reference keeps a running task from holding the activity in memory.
         */
        private final WeakReference<StickerPackListActivity> activityRef;

        PackLoaderTask(StickerPackListActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        protected final List<StickerPack> doInBackground(StickerPack... stickerPackArray) {
            StickerPackListActivity activity = activityRef.get();
            // With the activity gone, the packs come back unchanged, since the check needs a
            // context.
            if (activity == null) {
                return Arrays.asList(stickerPackArray);
            }
            for (StickerPack stickerPack : stickerPackArray) {
                // Runs off the main thread; each pack's flag is overwritten with the current
                // answer from StickerPackLoader.
                stickerPack.setAdded(StickerPackLoader.isPackAdded(activity, stickerPack.identifier));
            }
            return Arrays.asList(stickerPackArray);

        }

        @Override
        protected void onPostExecute(List<StickerPack> stickerPacks) {
            // Runs on the main thread and does not run at all for a cancelled task. The adapter
            // gets the list and rebinds every row, so the add buttons reflect the new flags.
            final StickerPackListActivity activity = activityRef.get();
            if (activity != null) {
                activity.stickerPackAdapter.updatePacks(stickerPacks);
                activity.stickerPackAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds each TextView the switcher alternates between, applying the given text style and,
     * optionally, centring.
     */
    private class TextViewFactory implements ViewSwitcher.ViewFactory {

        final int textAppearance;
        final boolean centered;

        TextViewFactory(int textAppearance, boolean centered) {
            this.textAppearance = textAppearance;
            this.centered = centered;
        }

        @SuppressWarnings("deprecation")
        @Override
        public View makeView() {
            final TextView textView = new TextView(StickerPackListActivity.this);

            if (centered) {
                textView.setGravity(Gravity.CENTER);
            }

            // The single-argument setTextAppearance exists from API 23; older versions need the
            // overload that takes a context.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                textView.setTextAppearance(StickerPackListActivity.this, textAppearance);
            } else {
                textView.setTextAppearance(textAppearance);
            }

            return textView;
        }

    }



    /**
     * Sizes the preview columns from the last visible row: its image strip width divided by the
     * minimum preview size, kept between 1 and 5. With a 1000 px strip and 180 px previews, that
     * gives 5; a 100 px strip gives 0, which is raised to 1.
     */
    private void updateColumnCount() {
        int minColumnWidth = this.getResources().getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size);
        int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

        StickerPackViewHolder stickerPackViewHolder = (StickerPackViewHolder) stickerPackList.findViewHolderForAdapterPosition(lastVisibleItem);

        if (stickerPackViewHolder == null) {
            // Possibly already detached.So skip;
            return;
        }

        LinearLayout imageList = stickerPackViewHolder.imageList;

        // A holder without an image strip, such as one built for a web view slot, gives no width
        // to measure.
        if (imageList == null) {
            return;
        }

        int listWidth = imageList.getMeasuredWidth();
        int numColumns = Math.max(listWidth / minColumnWidth, 1); // At least 1 column
        numColumns = Math.min(5, numColumns); // At most 5 columns
        stickerPackAdapter.setColumnCount(numColumns);
    }


    /**
     * Maps a title to a fixed index by exact, case-sensitive match; any title not listed returns
     * 1, the same value as "Avatar".
     */
    public int indexOfTitle(String title){
        switch (title){
            case "Adventure time": return 0;
            case "Avatar": return 1;
            case "Courage": return 2;
            case "Daria": return 3;
            case "Doraemon": return 4;
            case "Dragon Ball": return 5;
            case "Duck Tale": return 6;
            case "Ed, Edd n Eddy": return 7;
            case "Gravity Falls": return 8;
            case "Johnny Bravo": return 9;
            case "King of the Hell": return 10;
            case "Mabel": return 11;
            case "Minecraft": return 12;
            case "Naruto": return 13;
            case "Oswald": return 14;
            case "Game Of Thrones": return 15;
            case "Pooh and Family": return 16;
            case "Popeye": return 17;
            case "Powerpuff Girls": return 18;
            case "The Regular Show": return 19;
            case "The Regular Show (II)": return 20;
            case "Rick and Morty": return 21;
            case "Samurai Jack": return 22;
            case "Shin Chan": return 23;
            case "Simon's Cat": return 24;
            case "Simspons": return 25;
            case "Snoopy": return 26;
            case "Sponge Time": return 27;
            case "Spongebob": return 28;
            case "Steven Universe": return 29;
            case "The Smurfs": return 30;
            case "Tin Tin": return 31;
            case "Tom and Jerry": return 32;
            case "Winnie The Pooh": return 33;

        }

        return 1;
    }


    @Override
    public void sendFeedback() {

        final RatingDialog.Builder dialogBuilder = new RatingDialog.Builder(this);
        dialogBuilder.threshold(3f);
        dialogBuilder.onRatingBarFormSumbit((string) -> {
            Date date= new Date();
            Intent Email = new Intent(Intent.ACTION_SENDTO);
            Email.setType("text/plain");

            Email.putExtra(Intent.EXTRA_SUBJECT, "Feedback"+date.toString());
            Email.putExtra(Intent.EXTRA_TEXT, string);
            Email.setData(Uri.parse("mailto:feedback@example.com"));
            Email.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(Email);
        });
        dialogBuilder.build().show();
    }
    @Override
    public void shareApp() {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Sticker Central");
            String shareMessage= "\nDownload Toon Central for 100% ad free awesome WhatsApp stickers.\n\n";
            shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName() + "\n\n";
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(shareIntent, "choose one"));
        } catch(Exception e) {
        }
    }
    @Override
    public void showInfoDialog() {
        InfoDialogFragment fragment = new InfoDialogFragment();
        fragment.show(getSupportFragmentManager(), "SHOWN");
    }
    @Override
    public void showLicense() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // license layout as the dialog content
        View v = getLayoutInflater().inflate(R.layout.licenselayout, null);
        builder.setView(v);
        builder.setCancelable(false);

        DialogClickListener listener  = new DialogClickListener(this);
        // add a button
        builder.setPositiveButton("OK", listener);
        TextView mailbox = v.findViewById(R.id.mail);
        // Tapping the mail text opens an email chooser with a preset subject.
        mailbox.setOnClickListener(view1 -> {
            String text = "This is my subject text";
            Intent emailSelectorIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "contact@example.com",null));
            emailSelectorIntent.putExtra(Intent.EXTRA_SUBJECT, text);
            startActivity(Intent.createChooser(emailSelectorIntent,null));
        });

        // create and show the alert dialog
        builder.create();
        builder.show();

    }




}
