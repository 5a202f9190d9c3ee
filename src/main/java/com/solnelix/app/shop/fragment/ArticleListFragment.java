/*
 * Paged article list grouped by day in an ExpandableListView. onStart resets page to 0 and calls
 * loadData unless a request is already running. loadData sets the loading flag and asks the
 * article list endpoint for page+1 of the category from the fragment arguments, passing this
 * fragment to ArticleListResponseHandler. The static helpers take the fragment as a parameter so
 * outside code can reset paging, clear the flag, rebuild groups and signal the pull-to-refresh
 * handler. The adapter, the child click listener and the refresh listener also receive this
 * fragment.
 */
package com.solnelix.app.shop.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.loopj.android.http.RequestParams;
import com.solnelix.app.shop.PullRefreshHandler;
import com.solnelix.app.shop.R;
import com.solnelix.app.zb.bean.Article;
import com.solnelix.app.shop.net.ApiClient;
import com.solnelix.app.shop.net.ApiConfig;
import com.solnelix.app.shop.user.EmptyViewHelper;
import com.solnelix.app.zb.widget.PullToRefreshLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ArticleListFragment extends BaseFragment{

	private View rootView;
    ExpandableListView listView;

    /**
     * Labels use year.month.day with an unpadded month, so month 9 prints as 9, not 09.
     */
    static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.M.dd");

    SharedPreferences prefs;

    PullRefreshHandler refreshHandler;

    private PullToRefreshLayout refreshLayout;
    private int pageSize = 20;
    /**
     * page starts at 1 here, but onStart sets it to 0 before the first load, so the first request
     * asks for page 1.
     */
    int page = 1;

    List<Article> articles = new ArrayList<>();
    List<ArticleGroup> groups = new ArrayList<>();

    /**
     * Set by loadData; it keeps onStart from resetting paging and starting a second request while
     * one is running.
     */
    boolean loading = false;
    int category = 0;

    ArticleExpandableAdapter adapter = new ArticleExpandableAdapter(this);
    public ArticleListFragment(){}

    // groups articles by day, newest first, with pinned articles in a group of their own at the top
    static void buildGroups(ArticleListFragment fragment, List<Article> list){
        fragment.groups.clear();
        Set<String> dates = new HashSet<>();
        // First pass collects the distinct day labels of unpinned articles. ctime is treated as
        // seconds, and multiplying by the long 1000L makes the product a long, so a value near 1.5
        // billion seconds does not overflow int.
        for(int i = list.size()-1; i >= 0; i--){
            Article article = list.get(i);
            if(!article.isPinned()){
                Date date = new Date(article.getCtime()*1000L);
                dates.add(dateFormat.format(date));
            }
        }
        List<String> labels = new ArrayList<>();
        labels.addAll(dates);
        // Labels are sorted ascending by parsed date, falling back to string order if one fails to
        // parse. With an unpadded month, plain string order would put month 10 before month 9 of
        // the same year.
        Collections.sort(labels, new Comparator<String>(){
            @Override
            public int compare(String left, String right){
                try{
                    return dateFormat.parse(left).compareTo(dateFormat.parse(right));
                }catch(ParseException e){
                    return left.compareTo(right);
                }
            }
        });
        // The pinned label is appended after sorting so it comes last, and the reverse loop below
        // turns it into the first group, followed by days newest first.
        labels.add("置顶");
        // Second pass: for each label, newest first, collect the articles whose own label matches.
        // Pinned articles match only the pinned label, never a day, and keep their list order
        // within a group. A label with no articles adds no group, so an empty list yields no
        // groups and no pinned articles yields no pinned group.
        for(int i = labels.size()-1; i >= 0; i--){
            List<Article> items = new ArrayList<>();
            String label = labels.get(i);
            for(Article article : list){
                Date date = new Date(article.getCtime()*1000L);
                String articleLabel = dateFormat.format(date);
                if(article.isPinned())
                    articleLabel = "置顶";
                if(articleLabel.equals(label))
                    items.add(article);
            }
            if(items.size() > 0){
                ArticleGroup group = new ArticleGroup();
                group.setName(labels.get(i));
                group.setArticles(items);
                fragment.groups.add(group);
            }
        }
    }

    /**
     * Zero makes the next loadData request page 1.
     */
    static int resetPage(ArticleListFragment fragment){
        fragment.page = 0;
        return 0;
    }

    static boolean clearLoading(ArticleListFragment fragment){
        fragment.loading = false;
        return false;
    }

    /**
     * Clears the loading flag and posts message 3, then 1, to the pull-refresh handler.
     */
    static void finishLoading(ArticleListFragment fragment){
        fragment.loading = false;
        fragment.refreshHandler.sendEmptyMessage(3);
        fragment.refreshHandler.sendEmptyMessage(1);
    }

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        String title = getString(R.string.article);
        // Category 0, the default without arguments, and any value outside 1 to 4 keep the general
        // article title.
        switch(category){
            case 1:
                title = getString(R.string.category_first);
                break;
            case 2:
                title = getString(R.string.category_second);
                break;
            case 3:
                title = getString(R.string.category_third);
                break;
            case 4:
                title = getString(R.string.category_fourth);
                break;
        }
        setTitle(title);
        // A kept view is only detached from its old parent; the list, adapter, empty view and
        // listeners are set up only on first inflation.
        if(rootView != null){
            ViewGroup p = (ViewGroup)rootView.getParent();
            if(p != null) {
                p.removeView(rootView);
            }
        }else{
			rootView = inflater.inflate(R.layout.fragment_articles,null,false);
            // prefs is opened only here, so it stays null until the first view creation.
            prefs = app.getPreferences("read_article");
            refreshLayout = (PullToRefreshLayout)rootView.findViewById(R.id.containerView);
            refreshHandler = new PullRefreshHandler(refreshLayout);
            listView = (ExpandableListView)rootView.findViewById(R.id.listView);
            listView.setAdapter(adapter);
			EmptyViewHelper emptyView = new EmptyViewHelper(listView);
			emptyView.showEmptyView();
            listView.setOnGroupClickListener(new NoGroupClickListener());
            listView.setOnChildClickListener(new ArticleChildClickListener(this));

            refreshLayout.setOnRefreshListener( new ArticleListLoadListener(this));
		}
		return rootView;
	}


    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        pageName = "文章列表";
        Bundle args = getArguments();
        // Without arguments category stays 0, and a missing key also yields 0.
        if(args != null)
            category = args.getInt("category",0);
    }

    @Override
    public final void onStart(){
        super.onStart();
        // While a request is in flight, a restart leaves paging alone; otherwise each start
        // reloads from the first page.
        if(!loading){
            page = 0;
            loadData();
        }
    }

    @Override
    protected final void loadData() {
    	loading = true;
    	RequestParams params = new RequestParams();
        // All values go as strings, and page is shifted by one, so page 0 requests page 1.
        params.put("page_size",""+pageSize);
        params.put("category",""+category);
        params.put("page",""+(page+1));
        // The token is added only for a logged-in user; anonymous requests carry just paging and
        // category.
        if(app.isLoggedIn())
            params.put("user_token",app.getUserToken());
        ApiClient.request(ApiConfig.articleListUrl,params, new ArticleListResponseHandler(this));
    }
}
