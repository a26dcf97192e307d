/*
 * Binds each page of a looping banner pager. A page shows the image and title at the same index,
 * every image opens a fixed web page in a custom tab, and each bound card takes the next of six
 * background colours. images and titles are parallel lists, and titles is also the item list
 * handed to the looping adapter.
 */
package app.views;

import android.content.Context;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.BundleCompat;

import com.alsalix.livechannel.livecricket.starutsav.starutsavguide.R;
import com.asksira.loopingviewpager.LoopingPagerAdapter;

import java.util.ArrayList;

public class BannerSliderAdapter extends LoopingPagerAdapter<String> {
    public Context context;
    // cycles through the card background colours
    public int colorIndex = 0;
    public ArrayList<Drawable> images = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();

    public BannerSliderAdapter(Context context, ArrayList<Drawable> images, ArrayList<String> titles, boolean looping) {
        super(titles, looping);
        this.context = context;
        this.titles = titles;
        this.images = images;
    }

    @Override
    public void bindView(View view, int position, int viewType) {
        // Folds a position past the end back into range, the same as position % images.size(). For
        // example, with 3 images, position 7 gives 7 - 3*2 = 1. An empty images list makes the
        // division throw ArithmeticException.
        if (position / images.size() >= 1) {
            position -= images.size() * (position / images.size());
        }
        ImageView imageView = view.findViewById(R.id.ivBannner);
        TextView textView = view.findViewById(R.id.name);
        textView.setSelected(true);
        imageView.setImageDrawable(this.images.get(position));
        textView.setText(this.titles.get(position));
        final CardView cardView = view.findViewById(R.id.card);
        textView.setText(this.titles.get(position).toString());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                // open the page in a Chrome custom tab
                Intent intent = new Intent("android.intent.action.VIEW");
                Bundle bundle = new Bundle();
                // The session extra must be present, even as null, for the browser to treat the
                // intent as a custom tab.
                BundleCompat.putBinder(bundle, "android.support.customtabs.extra.SESSION", null);
                intent.putExtras(bundle);
                // The primary colour resource is read as text and parsed back into a colour int
                // for the toolbar.
                intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", Color.parseColor(context.getString(R.color.colorPrimary)));
                // 1 is the value that shows the page title in the toolbar.
                intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                CustomTabsIntent customTabsIntent = new CustomTabsIntent(intent, null);
                customTabsIntent.intent.setPackage("com.android.chrome");
                try {
                    customTabsIntent.launchUrl(context, Uri.parse("https://1000.win.qureka.com/"));
                } catch (ActivityNotFoundException e) {
                    // Without Chrome, any browser opens the page.
                    customTabsIntent.intent.setPackage(null);
                    customTabsIntent.launchUrl(context, Uri.parse("https://1000.win.qureka.com/"));
                }
            }
        });
        // The colour follows the order of bind calls, not the page position. Binds go through 0 to
        // 5 and wrap, so the seventh bound page gets the first colour again, and a page bound a
        // second time may change colour.
        int currentColor = this.colorIndex;
        if (currentColor == 0) {
            cardView.setCardBackgroundColor(Color.parseColor("#E91E63"));
            this.colorIndex++;
        } else if (currentColor == 1) {
            cardView.setCardBackgroundColor(Color.parseColor("#25ca2d"));
            this.colorIndex++;
        } else if (currentColor == 2) {
            cardView.setCardBackgroundColor(Color.parseColor("#00B8D4"));
            this.colorIndex++;
        } else if (currentColor == 3) {
            cardView.setCardBackgroundColor(Color.parseColor("#560A86"));
            this.colorIndex++;
        } else if (currentColor == 4) {
            cardView.setCardBackgroundColor(Color.parseColor("#FE53BB"));
            this.colorIndex++;
        } else if (currentColor == 5) {
            cardView.setCardBackgroundColor(Color.parseColor("#FF6600"));
            this.colorIndex = 0;
        }
    }

    @Override
    public View inflateView(int viewType, ViewGroup viewGroup, int position) {
        // Inflated without a parent, so the layout_ attributes on the layout's root are not
        // applied.
        return LayoutInflater.from(this.context).inflate(R.layout.row_silder, null);
    }
}
