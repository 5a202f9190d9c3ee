package android.support.v7.internal.a;

import android.content.Context;
import android.support.v7.internal.view.menu.MenuBuilder;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import java.lang.ref.WeakReference;

public final class m extends android.support.v7.c.a
        implements android.support.v7.internal.view.menu.h {
    private final Context a;
    private final MenuBuilder b;
    private WeakReference<View> d;
    private android.support.v7.c.b c;
    private i e;

    public m(i owner, Context context, android.support.v7.c.b callback) {
        this.e = owner;
        this.a = context;
        this.c = callback;
        this.b = new MenuBuilder(context).a();
        this.b.a(this);
    }

    @Override
    public final MenuInflater a() {
        return new android.support.v7.internal.view.e(this.a);
    }

    @Override
    public final void a(int resId) {
        b(this.e.f.getResources().getString(resId));
    }

    @Override
    public final void a(MenuBuilder menu) {
        if (this.c != null) {
            d();
            this.e.k.a();
        }
    }

    @Override
    public final void a(View view) {
        this.e.k.d(view);
        this.d = new WeakReference<>(view);
    }

    @Override
    public final void a(CharSequence subtitle) {
        this.e.k.b(subtitle);
    }

    @Override
    public final void a(boolean titleOptional) {
        super.a(titleOptional);
        this.e.k.a(titleOptional);
    }

    @Override
    public final boolean a(MenuBuilder menu, MenuItem item) {
        if (this.c != null) {
            return this.c.a(this, item);
        }
        return false;
    }

    @Override
    public final Menu b() {
        return this.b;
    }

    @Override
    public final void b(int resId) {
        a(this.e.f.getResources().getString(resId));
    }

    @Override
    public final void b(CharSequence title) {
        this.e.k.a(title);
    }

    @Override
    public final void c() {
        if (this.e.a_3 != this) {
            return;
        }
        if (!i.access$700(this.e.s, this.e.t)) {
            this.e.b = this;
            this.e.c = this.c;
        } else {
            this.c.a(this);
        }
        this.c = null;
        this.e.f(false);
        this.e.k.d();
        this.e.j.a().sendAccessibilityEvent(32);
        this.e.h.a(this.e.d);
        this.e.a_3 = null;
    }

    @Override
    public final void d() {
        if (this.e.a_3 != this) {
            return;
        }
        this.b.g();
        try {
            this.c.b(this, this.b);
            return;
        } finally {
            this.b.h();
        }
    }

    public final boolean e() {
        this.b.g();
        try {
            boolean temp = this.c.a(this, this.b);
            return temp;
        } finally {
            this.b.h();
        }
    }

    @Override
    public final CharSequence f() {
        return this.e.k.b();
    }

    @Override
    public final CharSequence g() {
        return this.e.k.c();
    }

    @Override
    public final boolean h() {
        return this.e.k.f();
    }

    @Override
    public final View i() {
        if (this.d != null) {
            return this.d.get();
        }
        return null;
    }
}
