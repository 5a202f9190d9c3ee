/*
 * Category picker fragment. Its three category views send clicks to this fragment's onClick, which
 * maps the clicked view to category 1, 2 or 3. It then replaces the main frame with an
 * ArticleListFragment carrying that number in its arguments, adding the transaction to the back
 * stack so Back returns here. loadData is empty, so nothing is fetched.
 */
package com.solnelix.app.shop.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnelix.app.shop.R;

public class ArticleCategoryFragment extends BaseFragment{
    private View rootView;
    private View firstCategoryView;
    private View secondCategoryView;
    private View thirdCategoryView;

    public ArticleCategoryFragment(){}

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        setTitle(getString(R.string.article));
        // Listeners are attached only on the first inflation; a kept view only needs detaching
        // from its previous parent.
        if(rootView != null){
            ViewGroup p = (ViewGroup)rootView.getParent();
            if(p != null) {
                p.removeView(rootView);
            }
        }else{
            rootView = inflater.inflate(R.layout.fragment_category,null,false);
            firstCategoryView = rootView.findViewById(R.id.category_first);
            secondCategoryView = rootView.findViewById(R.id.category_second);
            thirdCategoryView = rootView.findViewById(R.id.category_third);

            firstCategoryView.setOnClickListener( this );
            secondCategoryView.setOnClickListener( this );
            thirdCategoryView.setOnClickListener( this );
        }
        return rootView;
    }

    @Override
    protected final void loadData(){}

    @Override
    public void onClick(View v){
        // -1 stands for a click on any other view, which opens nothing.
        int category = -1;
        switch( v.getId()){
            case R.id.category_first:
                category = 1;
                break;
            case R.id.category_second:
                category = 2;
                break;
            case R.id.category_third:
                category = 3;
                break;
        }
        if(-1 != category){
            FragmentTransaction ft = fragmentManager.beginTransaction();
            Bundle args = new Bundle();
            // ArticleListFragment reads this key in onCreate and uses it for its title and its
            // request.
            args.putInt("category",category);
            BaseFragment f = new ArticleListFragment();
            f.setArguments(args);
            ft.replace(R.id.main_frame, f);
            ft.addToBackStack("main");
            ft.commit();

        }
        super.onClick(v);
    }
}
