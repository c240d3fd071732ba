/*
 * Shows one product's detail page as a two-row RecyclerView. Position 0 is a header that shows an
 * activity label, brand row, name, price, shipping fee, chosen specs and a share button. Position
 * 1 is a WebView showing the product's HTML description. The constructor reads the price and
 * builds a default spec summary from the bean's first option in each spec group. The host activity
 * can replace both through setPrice and setNorm. Taps on the spec row and the share button go to
 * an OnShopDetailClickListener, which must be set before the header is tapped. Taps on the brand
 * row or its link open other activities directly.
 */
package rendador.leo.internationalsourcedoctor.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.HashMap;

import me.jessyan.autosize.AutoSize;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.ShopDetailBean;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.ui.activity.ShopStoreIndustryActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.StoreDetailActivity;

public class ShopDetailAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private ShopDetailBean.DataBean shopDetailBean;
    /**
     * Price text shown in the header. It starts as the bean's price, and a value set through
     * setPrice appears only when position 0 is bound again.
     */
    private String price;

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Replaces the spec summary shown in the header. Like setPrice, it is read only when position
     * 0 is next bound, so the caller must refresh that item to show it.
     */
    public void setNorm(String norm) {
        this.norm = norm;
    }

    /**
     * Spec summary shown in the header. It starts as the default built by setNormName in the
     * constructor.
     */
    private String norm;
    private OnShopDetailClickListener onShopDetailClickListener;

    public ShopDetailAdapter(Activity activity, ShopDetailBean.DataBean data) {
        this.activity = activity;
        this.shopDetailBean = data;
        // Reads data from the bean here, so a null bean or product list fails at construction
        // rather than at bind time.
        price = shopDetailBean.getList().getPrice();
        norm = setNormName();
    }

    /**
     * Builds "group：option" pairs from the first option of each spec group, joined by commas,
     * using a full-width colon. For groups Color [Red, Blue] and Size [L] the result is
     * "Color：Red,Size：L". An empty group list gives "". Each group must have at least one option
     * because of get(0).
     */
    public String setNormName() {
        StringBuilder stringBuffer = new StringBuilder();
        for (int i = 0; i < shopDetailBean.getList().getSkulist().size(); i++) {
            // The last group is appended without a trailing comma and the loop ends there, so
            // commas only separate pairs.
            if (i == shopDetailBean.getList().getSkulist().size() - 1) {
                stringBuffer.append(shopDetailBean.getList().getSkulist().get(i).getName() + "：" + shopDetailBean.getList().getSkulist().get(i).getChlist().get(0).getName());

                break;
            }
            stringBuffer.append(shopDetailBean.getList().getSkulist().get(i).getName() + "：" + shopDetailBean.getList().getSkulist().get(i).getChlist().get(0).getName() + ",");
        }
        return String.valueOf(stringBuffer);
    }

    public void setOnShopDetailClickListener(OnShopDetailClickListener onShopDetailClickListener) {
        this.onShopDetailClickListener = onShopDetailClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder = null;
        // Type 1 comes from getItemViewType for position 0 and inflates the header layout. Every
        // other type gets the WebView layout.
        if (1 == viewType) {
            // Resets AndroidAutoSize density to a 375dp design width, based on screen width,
            // before inflating, so the layout's dimensions scale to the screen.
            AutoSize.autoConvertDensity(activity, 375f, true);
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_shop_detail_item1, parent, false);

            viewHolder = new shopDetailViewHolder(view);
        } else {
            AutoSize.autoConvertDensity(activity, 375f, true);
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_shop_detail_item2, parent, false);
            viewHolder = new shopDetailImgs(view);
        }


        return viewHolder;
    }

    /**
     * Prepares the description HTML for the WebView and returns the whole rebuilt document as a
     * string.
     */
    private String getNewContent(String htmltext) {
        // Jsoup's relaxed whitelist keeps common formatting tags and images but drops scripts.
        // Adding "style" for ":all" keeps inline styling on every tag.
        String cleaned = Jsoup.clean(htmltext, Whitelist.relaxed().addAttributes(":all", "style"));
        Document doc = Jsoup.parse(cleaned);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            // Forces every image to the WebView's width with proportional height, so wide pictures
            // do not make the page scroll sideways.
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof shopDetailViewHolder) {
            shopDetailViewHolder holder1 = (shopDetailViewHolder) holder;
            // Maps the goods type code to a fixed activity label. Codes 1, 3, 4 and 5 each have a
            // label, and any other code leaves the label text as it is.
            switch (shopDetailBean.getList().getGoodstype()) {
                case "1":
                    holder1.tv_shop_detail_act.setText("专项项目");
                    break;
                case "3":
                    holder1.tv_shop_detail_act.setText("积分可抵10%");
                    break;
                case "4":
                    holder1.tv_shop_detail_act.setText("特惠项目");
                    break;
                case "5":
                    holder1.tv_shop_detail_act.setText("精选项目");
                    break;
            }

            // An empty or null brand name hides both the brand row and the brand-qualification
            // link. Any other name shows them.
            if (TextUtils.isEmpty(shopDetailBean.getBrand().getName())) {
                holder1.lin_shop_detal_store.setVisibility(View.GONE);
                holder1.tv_shop_detail_store_zz.setVisibility(View.GONE);
            } else {
                holder1.lin_shop_detal_store.setVisibility(View.VISIBLE);
                holder1.tv_shop_detail_store_zz.setVisibility(View.VISIBLE);
            }
            // The brand image path is appended to a fixed server prefix. It loads even when the
            // brand row is hidden.
            Glide.with(activity)
                    .load("http://www.shop-server.example" + shopDetailBean.getBrand().getImage())
                    .into(holder1.img_shop_detail_store_head);

            holder1.tv_shop_detail_store_name.setText(shopDetailBean.getBrand().getName());
            holder1.tv_shop_detail_store_desc.setText(shopDetailBean.getBrand().getDescribe());

            holder1.lin_shop_detal_store.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    // StoreDetailActivity receives the brand id as text under "storeId".
                    hashMap.put("storeId", String.valueOf(shopDetailBean.getBrand().getId()));
                    Tools.jumpActivityAnimation(activity, StoreDetailActivity.class, hashMap);
                }
            });

            holder1.tv_shop_detail_store_zz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the brand's name, description, industry and other text to
                    // ShopStoreIndustryActivity as string extras.
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("storeName", shopDetailBean.getBrand().getName());
                    hashMap.put("storeDesc", shopDetailBean.getBrand().getDescribe());
                    hashMap.put("industry", shopDetailBean.getBrand().getIndustry());
                    hashMap.put("other", shopDetailBean.getBrand().getOther());
                    Tools.jumpActivityAnimation(activity, ShopStoreIndustryActivity.class, hashMap);
                }
            });

            holder1.tv_shop_detail_shop_name.setText(shopDetailBean.getList().getName());
            // Uses the field rather than the bean, so a price set through setPrice replaces the
            // original one.
            holder1.tv_shop_detail_money.setText(price);
            // is_express of 0 shows the free-shipping label. Any other value shows the express fee
            // followed by the currency unit.
            if (shopDetailBean.getList().getIs_express() == 0) {
                holder1.tv_shop_detail_go_money.setText("包邮");
            } else {
                holder1.tv_shop_detail_go_money.setText( shopDetailBean.getList().getExpress() + "元");
            }

            holder1.tv_shop_detail_norms.setText(norm);

            holder1.lin_shop_detail_norm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The host handles the spec row tap, for example by opening a spec picker and
                    // calling setNorm.
                    onShopDetailClickListener.onNormClick(v);
                }
            });

            holder1.tv_shop_detail_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is always 0 here, because only position 0 uses the header holder.
                    onShopDetailClickListener.onShareClick(v, position);
                }
            });
        } else {
            shopDetailImgs holder1 = (shopDetailImgs) holder;
            // A plain WebViewClient keeps link navigation inside this WebView. The settings below
            // are reapplied on every bind of position 1.
            holder1.tvShopDetail.setWebViewClient(new WebViewClient());
            WebSettings settings = holder1.tvShopDetail.getSettings();
            settings.setLoadWithOverviewMode(true);
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); //设置缓存模式
            settings.setAppCacheMaxSize(8388608L); //设置缓存的大小
            settings.setAppCachePath(activity.getCacheDir().getPath()); //设置缓存的本地路径
            settings.setAllowFileAccess(false);
            settings.setAppCacheEnabled(true);
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            // With a null base URL, relative links in the description have nothing to resolve
            // against. Images therefore need absolute URLs to load.
            holder1.tvShopDetail.loadDataWithBaseURL(null, getNewContent(shopDetailBean.getList().getDetails()), "text/html", "utf-8", null);
        }
    }

    @Override
    public int getItemCount() {
        // Always two items: the header at position 0 and the description at position 1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return (position == 0) ? 1 : 2;
    }

    /**
     * Header row views, looked up once per inflated layout.
     */
    class shopDetailViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_shop_detail_shop_name, tv_shop_detail_money, tv_shop_detail_vip_money, tv_shop_detail_act, tv_shop_detail_go_money, tv_shop_detail_norms, tv_shop_detail_store_name, tv_shop_detail_store_desc, tv_shop_detail_share,tv_shop_detail_store_zz;
        private LinearLayout lin_shop_detail_norm, lin_shop_detal_store;
        private ImageView img_shop_detail_store_head;


        public shopDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_shop_detail_shop_name = itemView.findViewById(R.id.rv_shop_detail_shop_name);
            tv_shop_detail_money = itemView.findViewById(R.id.tv_shop_detail_money);
            tv_shop_detail_act = itemView.findViewById(R.id.tv_shop_detail_act);
            tv_shop_detail_go_money = itemView.findViewById(R.id.tv_shop_detail_go_money);
            tv_shop_detail_norms = itemView.findViewById(R.id.tv_shop_detail_norms);
            lin_shop_detail_norm = itemView.findViewById(R.id.lin_shop_detail_norm);
            tv_shop_detail_share = itemView.findViewById(R.id.tv_shop_detail_share);
            tv_shop_detail_vip_money = itemView.findViewById(R.id.tv_shop_detail_vip_money);
            img_shop_detail_store_head = itemView.findViewById(R.id.img_shop_detail_store_head);
            tv_shop_detail_store_name = itemView.findViewById(R.id.img_shop_detail_store_name);
            tv_shop_detail_store_desc = itemView.findViewById(R.id.img_shop_detail_store_desc);
            lin_shop_detal_store = itemView.findViewById(R.id.lin_shop_detail_store);
            tv_shop_detail_store_zz = itemView.findViewById(R.id.tv_shop_detail_store_zz);
        }
    }

    /**
     * Holds the WebView that shows the product description.
     */
    class shopDetailImgs extends RecyclerView.ViewHolder {
        private WebView tvShopDetail;

        public shopDetailImgs(@NonNull View itemView) {
            super(itemView);
            tvShopDetail = itemView.findViewById(R.id.tv_shop_detail_detail);
        }
    }

    /**
     * Callbacks the host activity implements for the header's spec row and share button.
     */
    public interface OnShopDetailClickListener {
        void onNormClick(View view);

        void onShareClick(View view, int position);
    }
}
