/*
 * Runs four server calls for the goods detail screen, each a single POST through the
 * RequestManager singleton: goods details, collection, order confirmation and cart addition. Each
 * method asks the ShopDetailView for its parameter map when it is called, posts that map to a
 * fixed path, and reports back through a matching view callback. The callback gets 100 for success
 * or -100 for failure, plus the server's msg text. The detail and order-id beans live in fields,
 * so a failed call passes the view whatever the last successful call of that kind parsed, or the
 * empty bean made in the constructor.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.GetOrderIdBean;
import rendador.leo.internationalsourcedoctor.model.bean.ShopDetailBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.ShopDetailView;

public class ShopDetailPresenter {

    /**
     * The view supplies every request's parameter map and receives every result; the presenter
     * holds it for its whole lifetime.
     */
    private  ShopDetailView shopDetailView;
    /**
     * Starts as an empty bean, so a failure before any success still hands the view a non-null
     * object.
     */
    private ShopDetailBean shopDetailBean;
    /**
     * Same rule as the detail bean: it is replaced only by a successful order confirmation parse.
     */
    private GetOrderIdBean getOrderIdBean;
    public  ShopDetailPresenter(ShopDetailView shopDetailView){
        this.shopDetailView=shopDetailView;
        shopDetailBean=new ShopDetailBean();
        getOrderIdBean=new GetOrderIdBean();

    }
    //获取商品详情
    public void getShopDetail(){
        try {
            // shopDetailParam() is evaluated here, when getShopDetail is called, not when the
            // reply arrives.
            RequestManager.getInstance().PostRequest(shopDetailView.shopDetailParam(), "goods/dateils", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String requestTag, String response) {
                      // A null body skips every branch, so the view gets no callback for this
                      // request at all.
                      if(response!=null){
                          try {
                              JSONObject jb =new JSONObject(response);
                              // optString returns an empty string when code is absent and the text
                              // form when it is a number, so {"code":1} and {"code":"1"} both
                              // succeed while a missing code fails.
                              String code=jb.optString("code");
                              String msg=jb.optString("msg");
                              if("1".equals(code)){
                                  // fastjson re-parses the whole body into a new bean, which
                                  // replaces the stored one; the org.json object is used only to
                                  // read code and msg.
                                  shopDetailBean= JSON.parseObject(response,ShopDetailBean.class);
                                  shopDetailView.getShopDetail(shopDetailBean,100,msg);
                              }else{
                                  // On any code other than "1" the previously stored bean goes
                                  // back unchanged.
                                  shopDetailView.getShopDetail(shopDetailBean,-100,msg);
                              }
                          } catch (JSONException e) {
                              // A body that is not a JSON object ends here, and the view gets -100.
                              e.printStackTrace();
                              shopDetailView.getShopDetail(shopDetailBean,-100,e.getMessage());
                          }
                      }
                }

                @Override
                public void onError(String error) {
                    // Transport errors only show a short toast; getShopDetail on the view is not
                    // called.
                    ColorToast.showErrorShortToast(error, null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            // If PostRequest throws UnsupportedEncodingException, only the stack trace is printed
            // and neither callback runs.
            e.printStackTrace();
        }
    }
    //收藏商品
    public  void addCollect(){
        try {
            // The reply carries only code and msg here; no bean is parsed or stored.
            RequestManager.getInstance().PostRequest(shopDetailView.addCollect(), "Goodapi/collection", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String requestTag, String response) {
                    if(response!=null){
                        try {
                            JSONObject jb=new JSONObject(response);
                            String code=jb.optString("code");
                            String msg=jb.optString("msg");
                            if ("1".equals(code)){
                                shopDetailView.addCollectResult(100,msg);
                            }else{
                                shopDetailView.addCollectResult(-100,msg);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // The exception text takes the place of the server msg.
                            shopDetailView.addCollectResult(-100,e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    ColorToast.showErrorShortToast(error, null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
    //获取订单id
    public void getOrderId(){
        try {
            // On success the body is parsed into GetOrderIdBean, which is kept in the field for
            // later failures.
            RequestManager.getInstance().PostRequest(shopDetailView.getOrderIdParam(), "Goodapi/confirm", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String requestTag, String response) {
                    if(response!=null){
                        try {
                            JSONObject jb=new JSONObject(response);
                            String code=jb.optString("code");
                            String msg=jb.optString("msg");
                            if ("1".equals(code)){
                                getOrderIdBean=JSON.parseObject(response,GetOrderIdBean.class);
                                shopDetailView.getOrderIdResult(getOrderIdBean,100,msg);
                            }else{
                                // A failed confirmation returns the last stored order-id bean, or
                                // the empty one if none succeeded yet.
                                shopDetailView.getOrderIdResult(getOrderIdBean,-100,msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            shopDetailView.getOrderIdResult(getOrderIdBean,-100,e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    ColorToast.showErrorShortToast(error, null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
    //添加购物车
    public void addShopCar(){
        try {
            // Same code/msg-only flow as addCollect, posted to the cart path.
            RequestManager.getInstance().PostRequest(shopDetailView.addShopCar(), "Goodapi/addcart", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String requestTag, String response) {
                    if(response!=null){
                        try {
                            JSONObject jb=new JSONObject(response);
                            String code=jb.optString("code");
                            String msg=jb.optString("msg");
                            if ("1".equals(code)){
                                shopDetailView.addShopCarResult(100,msg);
                            }else{
                                shopDetailView.addShopCarResult(-100,msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            shopDetailView.addShopCarResult(-100,e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    // As in the other calls, the view hears nothing about this error.
                    ColorToast.showErrorShortToast(error, null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
