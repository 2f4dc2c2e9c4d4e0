/*
 * Shows one feature request, including title, description, owner, date, status and a toolbar vote
 * button, above a list of its comments. newInstance puts the feature into the arguments, and
 * onCreate reads it back and builds the presenter. initViews finds the views, binds the feature
 * and posts an IO task that asks presenter.repository for the comments, with the presenter as
 * callback. The presenter's results come back on the main thread through showComments,
 * updateVoteState or showEmptyState. The toolbar vote action flips the vote locally, caches it,
 * syncs it, posts it on the event bus and re-renders the button. voteChanged then makes onDestroy
 * notify the listener.
 */
package com.instabug.featuresrequest.ui.featuredetails;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.cache.FeatureRequestCacheManager;
import com.instabug.featuresrequest.eventbus.FeatureRequestsEventBus;
import com.instabug.featuresrequest.models.FeatureDetails;
import com.instabug.featuresrequest.models.FeatureRequest;
import com.instabug.featuresrequest.models.FeatureListItem;
import com.instabug.featuresrequest.models.FeatureRequestItem;
import com.instabug.featuresrequest.network.service.FeatureRequestsService;
import com.instabug.featuresrequest.ui.addcomment.AddCommentFragment;
import com.instabug.featuresrequest.ui.base.featureslist.FeatureListener;
import com.instabug.featuresrequest.ui.custom.ActionMenuItem;
import com.instabug.featuresrequest.ui.custom.BaseFeatureFragment;
import com.instabug.featuresrequest.utils.ExpandableTextHelper;
import com.instabug.featuresrequest.utils.FeatureDateFormatter;
import com.instabug.featuresrequest.utils.FeatureStatusUtils;
import com.instabug.featuresrequest.utils.ListViewUtils;
import com.instabug.library.Instabug;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.AttrResolver;
import com.instabug.library.util.threading.PoolProvider;
import com.instabug.library.view.ViewUtils;

import java.util.ArrayList;

import org.json.JSONException;

public class FeatureDetailsFragment extends BaseFeatureFragment<
        FeatureDetailsPresenter> implements
        FeatureDetailsView {

    /**
     * Whether the description is shown expanded. The text helper's toggle callback flips it, and
     * bindFeature passes its negation as the collapsed flag, so rebinding keeps the reader's last
     * choice.
     */
    private boolean expanded = false;
    private ListView commentsList;
    /**
     * Backing list for the comments adapter. showComments replaces it with a new list each time,
     * and updateVoteState casts every element to FeatureListItem.
     */
    private ArrayList<Object> comments = new ArrayList<>();
    /**
     * Set by every vote toggle and never cleared. onDestroy reads it to decide whether the
     * listener hears about a change.
     */
    private boolean voteChanged = false;
    /**
     * Taken from the arguments in onCreate and replaced by bindFeature. Vote toggles and
     * commentAdded change this same object in place.
     */
    private FeatureRequest feature;

    private ImageView voteIconView;

    private TextView voteCountView;

    private LinearLayout voteActionLayout;

    private LinearLayout noCommentsLayout;

    private CommentsAdapter commentsAdapter;

    private TextView commentCountView;

    private LinearLayout addCommentLayout;

    private TextView ownerView;

    private TextView dateView;

    private TextView statusView;

    private TextView titleView;

    private TextView descriptionView;

    /**
     * Only newInstance sets this, through setListener. A fragment created any other way keeps it
     * null, and onDestroy then skips the notification.
     */
    private FeatureListener listener;

    /**
     * The feature is serialized into the arguments under "key_feature", the same key onCreate
     * reads. The listener is set on the instance directly, not stored in the arguments.
     */
    public static FeatureDetailsFragment newInstance(FeatureRequest feature, FeatureListener listener) {
        Bundle arguments;
        arguments = new Bundle();
        arguments.putSerializable("key_feature", feature);
        FeatureDetailsFragment featureDetailsFragment = new FeatureDetailsFragment();
        featureDetailsFragment.setListener(listener);
        featureDetailsFragment.setArguments(arguments);
        return featureDetailsFragment;
    }


    /**
     * Styles the toolbar vote button for the given feature. The work is posted onto
     * voteActionLayout, so it runs later on that view's queue. Nothing happens when the layout was
     * never found.
     */
    private void renderVotes(final FeatureRequest feature) {
        if (voteActionLayout != null) {
            voteActionLayout.post(new Runnable() {
                @Override
                public void run() {
                    // By the time the posted runnable runs, the fragment may be detached or
                    // removing, or the views may be gone. Every drawing step below needs a context
                    // and these views.
                    if (!isAdded() || isRemoving() || getContext() == null || voteActionLayout == null || voteIconView == null || FeatureDetailsFragment.this.voteCountView == null) {
                        return;
                    }
                    TextView voteCountView = FeatureDetailsFragment.this.voteCountView;

                    voteIconView.setImageResource(R.drawable.ibg_fr_ic_vote_arrow_white);

                    // The button's existing background is cast to GradientDrawable and mutated in
                    // place. Each branch below gives it a 2dp stroke.
                    GradientDrawable drawable = (GradientDrawable) voteActionLayout.getBackground();

                    voteCountView.setText(getLocalizedString(R.string.feature_request_votes_count, feature.votesCount));
                    // In the light theme, a voted feature gets a white fill and stroke with
                    // primary-coloured count and icon. A feature not voted gets a transparent
                    // fill, the toolbar stroke colour and white content. In the other theme the
                    // stroke is always the primary colour: voted fills it with primary and white
                    // content, while not voted stays transparent with primary content.
                    if (Instabug.g() == InstabugColorTheme.InstabugColorThemeLight) {
                        if (feature.voted) {
                            drawable.setStroke(ViewUtils.convertDpToPx(2, getContext()), ContextCompat.getColor(getContext(), android.R.color.white));
                            drawable.setColor(ContextCompat.getColor(getContext(), android.R.color.white));
                            voteCountView.setTextColor(SettingsManager.getPrimaryColor());
                            DrawableCompat.setTint(voteIconView.getDrawable(), SettingsManager.getPrimaryColor());
                        } else {
                            drawable.setStroke(ViewUtils.convertDpToPx(2, getContext()), ContextCompat.getColor(getContext(), R.color.ib_fr_toolbar_vote_btn_stroke_color));
                            drawable.setColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
                            voteCountView.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
                            DrawableCompat.setTint(voteIconView.getDrawable(), ContextCompat.getColor(getContext(), android.R.color.white));

                        }
                    } else {
                        if (feature.voted) {
                            drawable.setStroke(ViewUtils.convertDpToPx(2, getContext()), SettingsManager.getPrimaryColor());
                            drawable.setColor(SettingsManager.getPrimaryColor());
                            voteCountView.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
                            DrawableCompat.setTint(voteIconView.getDrawable(), ContextCompat.getColor(getContext(), android.R.color.white));
                        } else {
                            drawable.setStroke(ViewUtils.convertDpToPx(2, getContext()), SettingsManager.getPrimaryColor());
                            drawable.setColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
                            voteCountView.setTextColor(SettingsManager.getPrimaryColor());
                            DrawableCompat.setTint(voteIconView.getDrawable(), SettingsManager.getPrimaryColor());
                        }
                    }
                    FeatureDetailsFragment.this.voteCountView = voteCountView;

                    if (voteActionLayout != null) {
                        voteActionLayout.setBackground(drawable);
                    }
                }
            });
        }
    }

    /**
     * Called through the view interface after a vote toggle; all drawing is done by renderVotes.
     */
    @Override
    public void updateVotes(final FeatureRequest feature) {
        renderVotes(feature);
    }

    /**
     * The vote views live in the toolbar layout from the base class, not in rootView, so they are
     * looked up only when that layout exists.
     */
    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        RelativeLayout layout = this.toolbarLayout;
        FeatureDetailsPresenter presenter = this.presenter;
        if (layout != null) {
            voteActionLayout = layout.findViewById(R.id.ib_feature_request_toolbar_vote_action_layout);
            voteCountView = layout.findViewById(R.id.ib_toolbar_vote_count);
            voteIconView = layout.findViewById(R.id.ib_toolbar_vote_icon);
        }
        descriptionView = rootView.findViewById(R.id.ib_fr_tv_feature_details_desc);
        titleView = rootView.findViewById(R.id.ib_fr_details_title);
        statusView = rootView.findViewById(R.id.instabug_txt_feature_request_status);
        dateView = rootView.findViewById(R.id.ib_txt_feature_request_date);
        ownerView = rootView.findViewById(R.id.ib_txt_feature_request_owner);

        View addComment = rootView.findViewById(R.id.tv_add_comment);

        commentCountView = rootView.findViewById(R.id.ib_features_request_comment_count);

        noCommentsLayout = rootView.findViewById(R.id.ib_fr_details_no_comments_layout);
        ImageView noCommentsIcon = rootView.findViewById(R.id.ib_fr_details_no_comments_icon);
        commentsList = rootView.findViewById(R.id.instabug_feature_details_comments_list);

        addCommentLayout = rootView.findViewById(R.id.addCommentLayoutContainer);

        toolbarLayout = layout;
        // Tints the no-comments icon from a theme attribute, so it follows the current theme's
        // colour.
        if (noCommentsIcon != null && getContext() != null) {
            noCommentsIcon.setColorFilter(AttrResolver.resolveAttributeColor(getContext(), R.attr.ib_fr_no_comments_icon_color));
        }

        if (addComment != null) {
            // Clicks are routed to this fragment's onClick, which opens the add-comment screen.
            addComment.setOnClickListener(this);
        }

        // The adapter starts over the current comments list. showComments later swaps in a new
        // list and a new adapter.
        CommentsAdapter adapter = new CommentsAdapter(comments, this);
        commentsAdapter = adapter;
        if (commentsList != null) {
            commentsList.setAdapter(adapter);
        }

        // Fetching needs both a presenter and a feature. presenter.repository is null when the
        // presenter was built without a context, and the task checks for that. The results reach
        // the presenter's onSuccess, which moves them back to the main thread.
        if (presenter != null && feature != null) {
            bindFeature(feature);
            // The id and the presenter are captured in locals, so the IO task uses the values
            // current at posting time.
            long id = feature.id;
            // loads the comments timeline off the main thread
            PoolProvider.postIOTask(() -> {
                if (presenter.repository != null) {
                    presenter.repository.fetchComments(id, presenter);
                }
            });
            this.presenter = presenter;
        }

    }

    /**
     * Copies the feature into the header views and remembers it as the current feature. It is
     * called on first display and again after a comment is added.
     */
    public void bindFeature(FeatureRequest feature) {
        this.feature = feature;

        if (titleView != null) {
            titleView.setText(feature.title);
        }

        if (descriptionView != null) {
            // A description is hidden when it is null, empty, or the text "null" in any case. For
            // example, "NULL" hides the view.
            if (feature.description == null || feature.description.equalsIgnoreCase("null") || TextUtils.isEmpty(feature.description)) {
                descriptionView.setVisibility(View.GONE);
            } else {
                descriptionView.setVisibility(View.VISIBLE);
                // The collapsed flag is the negation of expanded. The toggle runnable flips
                // expanded each time the reader expands or collapses the text.
                ExpandableTextHelper.setExpandableText(descriptionView, feature.description, getLocalizedString(R.string.feature_request_str_more),
                        getLocalizedString(R.string.feature_request_str_less), !expanded, new Runnable() {
                            @Override
                            public void run() {
                                expanded = !expanded;
                            }
                        });
            }
        }

        // A Completed feature hides the add-comment box and disables voting. The state is changed
        // only when both views exist; updateVoteState applies the same rule from the fetched list.
        if (addCommentLayout != null && voteActionLayout != null) {
            if (feature.status == FeatureRequest.FeatureStatus.Completed) {
                addCommentLayout.setVisibility(View.GONE);
                voteActionLayout.setEnabled(false);
            } else {
                addCommentLayout.setVisibility(View.VISIBLE);
                voteActionLayout.setEnabled(true);
            }
        }


        // Without a context, the owner, comment count, status, date and vote rendering are
        // skipped. The title, description and completion gating above are already applied.
        if (getContext() == null) {
            return;
        }
        if (ownerView != null) {
            // The owner follows the same null, "null" or empty rule as the description and falls
            // back to the anonymous string. Otherwise the name is formatted into the owner string.
            ownerView.setText((feature.ownerName == null || feature.ownerName.equalsIgnoreCase("null") || TextUtils.isEmpty(feature.ownerName)) ? getLocalizedString(R.string.feature_request_owner_anonymous) : getLocalizedString(R.string.feature_request_owner, feature.ownerName));
        }

        if (commentCountView != null) {
            commentCountView.setText(getLocalizedString(R.string.feature_request_comments_count, feature.commentsCount));
        }
        FeatureStatusUtils.applyStatus(feature.status, feature.statusDetail, statusView, getContext());

        if (dateView != null) {
            dateView.setText(FeatureDateFormatter.format(getContext(), feature.createdAt));
        }

        // Votes are rendered last so the toolbar button reflects this feature's voted flag and
        // count.
        renderVotes(feature);
    }

    /**
     * Builds a new list and a new adapter on every call instead of appending. A reload after
     * commentAdded therefore replaces the old entries rather than duplicating them. The adapter is
     * attached first, then filled and notified.
     */
    @Override
    public void showComments(FeatureDetails featureDetail) {
        ListView listView = commentsList;
        if (listView != null) {
            ArrayList arrayList = new ArrayList();
            comments = arrayList;
            commentsAdapter = null;
            commentsAdapter = new CommentsAdapter(arrayList, this);
            listView.setAdapter(commentsAdapter);
            comments.addAll(featureDetail.comments);
            commentsAdapter.notifyDataSetChanged();
            // Undoes a previous showEmptyState once comments arrive.
            if (noCommentsLayout != null) {
                noCommentsLayout.setVisibility(View.GONE);
            }
            listView.invalidate();
            // The list's height is fixed after its contents change; refreshCommentsList does the
            // same on later updates.
            ListViewUtils.fixHeight(listView);
        }

        this.commentsList = listView;
    }

    private void setListener(FeatureListener listener) {
        this.listener = listener;
    }

    /**
     * Static entry point to the private exitScreen.
     */
    public static void dismissScreen(FeatureDetailsFragment fragment) {
        fragment.exitScreen();
    }

    /**
     * Static entry point to the private applyVoteChange.
     */
    public static void toggleVote(FeatureDetailsFragment fragment) {
        fragment.applyVoteChange();
    }

    /**
     * Toggles the current feature's vote and moves the count by one. For example, voted with 10
     * becomes not voted with 9 and USER_UN_VOTED; not voted with 10 becomes voted with 11 and
     * USER_VOTED_UP. Each branch writes the cache, syncs only when the presenter's view fragment
     * still has a context, and then posts the same changed object on the event bus. voteChanged is
     * set even when there is no presenter or feature to change.
     */
    private void applyVoteChange() {
        voteChanged = true;
        if (presenter != null && feature != null) {

            FeatureRequest af = feature;
            boolean voted = af.voted;
            FeatureDetailsView view = presenter.view;
            if (voted) {
                af.voted = false;
                af.votesCount--;
                af.voteType = FeatureRequest.VoteType.USER_UN_VOTED;
                try {
                    FeatureRequestCacheManager.update(af);
                } catch (JSONException e) {
                }
                if (view != null && ((Fragment) view.getViewContext()).getContext() != null) {
                    FeatureRequestsService.getInstance().syncVotes();
                }
                FeatureRequestsEventBus.getInstance().post(af);
            } else {
                af.voted = true;
                af.votesCount++;
                af.voteType = FeatureRequest.VoteType.USER_VOTED_UP;
                try {
                    FeatureRequestCacheManager.update(af);
                } catch (JSONException e) {
                }
                if (view != null && ((Fragment) view.getViewContext()).getContext() != null) {
                    FeatureRequestsService.getInstance().syncVotes();
                }
                FeatureRequestsEventBus.getInstance().post(af);
            }
            // The redraw goes through the presenter's view reference, which ends in renderVotes
            // via updateVotes.
            if (view != null) {
                view.updateVotes(af);
            }
        }
    }

    /**
     * Leaves through the presenter's view, whose goBack triggers the activity's back press.
     */
    private void exitScreen() {
        if (presenter != null && presenter.view != null) {
            presenter.view.goBack();
        }
    }

    /**
     * Only shows the placeholder; showComments hides it again when comments arrive.
     */
    @Override
    public void showEmptyState() {
        if (noCommentsLayout != null) {
            noCommentsLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void addToolbarItems() {
        // No icon id (-1) and action code 0 on the ToolbarActionListener, which differs from code
        // 1 on the back item.
        toolbarItems.add(new ActionMenuItem(-1, R.string.ib_feature_rq_str_votes, new ToolbarActionListener(this, 0), ActionMenuItem.ActionIcon.VOTE));
    }

    /**
     * Re-measures the list after an item changes; VoteToggleTask calls this through the adapter's
     * view.
     */
    @Override
    public void refreshCommentsList() {
        ListViewUtils.fixHeight(commentsList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ib_fr_features_details_fragment;
    }

    @Override
    public String getScreenTitle() {
        return getLocalizedString(R.string.feature_requests_details);
    }


    @Override
    public ActionMenuItem getBackItem() {
        // The back item carries action code 1 on its ToolbarActionListener, which differs from the
        // vote item's 0.
        return new ActionMenuItem(R.drawable.ibg_core_ic_back, R.string.feature_request_go_back, new ToolbarActionListener(this, 1), ActionMenuItem.ActionIcon.ICON);
    }

    /**
     * After a comment is posted, the count is raised locally and the header rebound, so 4 comments
     * shows 5 at once. The comments are then fetched again on an IO thread, and showComments
     * replaces the list with the result.
     */
    public void commentAdded() {
        if (feature != null && presenter != null) {
            FeatureRequest af = feature;
            FeatureDetailsPresenter fp = this.presenter;
            af.commentsCount++;
            bindFeature(af);
            long id = feature.id;
            // reloads the comments timeline off the main thread
            PoolProvider.postIOTask(() -> {
                if (fp.repository != null) {
                    fp.repository.fetchComments(id, fp);
                }
            });
            this.presenter = fp;
        }
    }

    @Override
    public void goBack() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    /**
     * Finds the first FeatureRequestItem in the fetched list and applies the Completed rule from
     * bindFeature to the comment box and vote button. It stops at that item. Nothing changes when
     * there is no such item or either view is missing. Every element is cast to FeatureListItem
     * first.
     */
    @Override
    public void updateVoteState() {
        if (comments.size() > 0) {
            for (int i = 0; i < comments.size(); i++) {
                FeatureListItem fl = (FeatureListItem) comments.get(i);
                if (fl instanceof FeatureRequestItem) {
                    if (addCommentLayout != null && voteActionLayout != null) {
                        if (((FeatureRequestItem) fl).status == FeatureRequest.FeatureStatus.Completed) {
                            addCommentLayout.setVisibility(View.GONE);
                            voteActionLayout.setEnabled(false);
                            return;
                        } else {
                            addCommentLayout.setVisibility(View.VISIBLE);
                            voteActionLayout.setEnabled(true);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * The add-comment screen is added on top of this one, not swapped in. Its "add_comment"
     * back-stack entry returns here on back.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_add_comment) {
            if (getActivity() != null && feature != null) {
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.add(R.id.instabug_fragment_container, AddCommentFragment.newInstance(feature.id), null);
                ft.addToBackStack("add_comment");
                ft.commit();
            }
        }
    }

    /**
     * The feature is read back from the arguments, and a new presenter is built on each creation
     * with this fragment as its view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            feature = (FeatureRequest) getArguments().getSerializable("key_feature");
        }
        presenter = new FeatureDetailsPresenter(this);
    }

    /**
     * The listener hears about changes only if a vote was toggled during this fragment's life.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (listener != null && voteChanged) {
            listener.onFeatureChanged();
        }
    }
}
