package com.solnelix.app.shop.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class LiveIntroClickListener implements View.OnClickListener{
    private LiveIntroFragment fragment;

    LiveIntroClickListener(LiveIntroFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v){
        // When fragment.yyInstalled is set, the app opens through its URI scheme; otherwise its
        // store page opens through a market: URI. Launch failures are ignored either way.
        if(fragment.yyInstalled){
            try{
                Uri uri = Uri.parse("yymobile://");
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                fragment.startActivity(intent);
            }catch(Exception e){}
        }else{
            try{
                Uri uri = Uri.parse("market://details?id=com.duowan.mobile");
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                fragment.startActivity(intent);
            }catch(Exception e){}
        }
    }
}
