/*
 * Wraps five address-book calls to the study-portal service. Each call posts form fields through
 * HttpClient and reports to the AddressView passed to the constructor. onStart shows loading and
 * onFinish hides it. In between, onSuccess accepts a reply only when the body is non-empty and its
 * JSON code is 200; it then maps the whole body with Gson into a bean and hands it to a view
 * callback, and passes null for any other outcome. The two reads use FIRST_CACHE_THEN_REQUEST, and
 * the three writes use NO_CACHE with a retry count of 1. The view is the only state the calls
 * share.
 */
package app.mvp.presenter;

import com.google.gson.Gson;
import com.cyvetix.youcaiwx.entity.address.AddressDetailBean;
import com.cyvetix.youcaiwx.entity.address.AddressListBean;
import com.cyvetix.youcaiwx.entity.address.StateStatusBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.client.core.mvp.view.personal.AddressView;
import app.net.http.HttpClient;
import app.net.http.cache.CachePolicy;
import app.net.http.callback.ResponseCallback;
import app.net.http.model.HttpResponse;
import app.net.http.request.base.HttpRequest;

public class AddressApi {
    /**
     * Receives every result and loading callback. The anonymous callbacks read this public field
     * when they fire, not when the request starts, so assigning another view mid-request sends
     * that request's callbacks to the new view.
     */
    public AddressView view;

    public AddressApi(AddressView view) {
        this.view = view;
    }

    /**
     * Fetches all addresses of user_id. Unlike loadAddressDetail, it sets a retry count of 1 and
     * reports transport failures through showError rather than a null result.
     */
    public void loadUserAddressList(int user_id) {

        HttpClient.post("https://api.study-portal.example/apps/Personal/recAddress")
                .put("user_id", user_id)
                .setRetryCount(1)
                .setCachePolicy(CachePolicy.FIRST_CACHE_THEN_REQUEST)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(HttpResponse<String> response) {
                        String body = response.body();
                        // An empty body is handled like a rejected request and reported as a null
                        // list.
                        if (!body.equals("")) {
                            try {
                                JSONObject object = new JSONObject(body);
                                // optInt returns 0 when code is missing or not a number, so a
                                // reply such as {"msg":"x"} takes the null branch just like
                                // {"code":500}.
                                int code = object.optInt("code");
                                if (code == 200) {
                                    // Gson reads the full body again, not only the data part, so
                                    // AddressListBean is filled from the whole response envelope.
                                    AddressListBean serviceBean = new Gson().fromJson(body, AddressListBean.class);
                                    view.getUserAddressList(serviceBean);
                                } else {
                                    view.getUserAddressList(null);
                                }
                            } catch (JSONException e) {
                                // A body that is not valid JSON ends here: the trace is printed
                                // and getUserAddressList is not called for this response.
                                e.printStackTrace();
                            }
                        } else {
                            view.getUserAddressList(null);
                        }
                    }

                    @Override
                    public void onError(HttpResponse<String> response) {
                        // Transport failures go to showError, so in this case the view gets no
                        // getUserAddressList call at all.
                        super.onError(response);
                        view.showError();
                    }


                    @Override
                    public void onStart(HttpRequest<String, ? extends HttpRequest> request) {
                        super.onStart(request);
                        // Paired with showLoadingFinish in onFinish; each request drives the same
                        // view indicator, so overlapping calls each show and hide it.
                        view.showLoading();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.showLoadingFinish();
                    }
                });
    }

    /**
     * Fetches one address by user_id and address_id, with no retry count set. Server rejections,
     * empty bodies and transport errors all reach the view as getAddressDetail(null).
     */
    public void loadAddressDetail(int user_id, int address_id) {

        HttpClient.post("https://api.study-portal.example/apps/Personal/viewList")
                .put("user_id", user_id)
                .put("address_id", address_id)
                .setCachePolicy(CachePolicy.FIRST_CACHE_THEN_REQUEST)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(HttpResponse<String> response) {
                        String body = response.body();
                        if (!body.equals("")) {
                            try {
                                JSONObject object = new JSONObject(body);
                                int code = object.optInt("code");
                                if (code == 200) {
                                    // AddressDetailBean is also filled from the whole envelope,
                                    // not from the data field alone.
                                    AddressDetailBean serviceBean = new Gson().fromJson(body, AddressDetailBean.class);
                                    view.getAddressDetail(serviceBean);
                                } else {
                                    view.getAddressDetail(null);
                                }
                            } catch (JSONException e) {
                                // On unparseable JSON the trace is printed and getAddressDetail is
                                // skipped, so the view gets no result for this response.
                                e.printStackTrace();
                            }
                        } else {
                            view.getAddressDetail(null);
                        }
                    }

                    @Override
                    public void onError(HttpResponse<String> response) {
                        super.onError(response);
                        // Unlike the list call, a transport error is folded into the null result.
                        // A null detail can therefore mean either a server rejection or a network
                        // failure.
                        view.getAddressDetail(null);

                    }


                    @Override
                    public void onStart(HttpRequest<String, ? extends HttpRequest> request) {
                        super.onStart(request);
                        view.showLoading();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.showLoadingFinish();
                    }
                });
    }

    /**
     * is_default is sent as an int flag. The call carries a retry count of 1 and bypasses the
     * cache like the other write calls, so addAddressStatus only reports the server's answer.
     */
    public void addAddress(int user_id, String consignee, String telephone, String address, int is_default) {

        // A StateStatusBean is built only for code 200. For any other code the view gets null, so
        // text the server sends with a rejection is not passed on.
        HttpClient.post("https://api.study-portal.example/apps/Personal/addAddress")
                .put("user_id", user_id)
                .put("consignee", consignee)
                .put("telephone", telephone)
                .put("address", address)
                .put("is_default", is_default)
                .setRetryCount(1)
                .setCachePolicy(CachePolicy.NO_CACHE)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(HttpResponse<String> response) {
                        String body = response.body();
                        if (!body.equals("")) {
                            try {
                                JSONObject object = new JSONObject(body);
                                int code = object.optInt("code");
                                if (code == 200) {
                                    StateStatusBean serviceBean = new Gson().fromJson(body, StateStatusBean.class);
                                    // Example: {"code":200,...} produces a bean here; {"code":0}
                                    // or a body without code produces addAddressStatus(null) in
                                    // the else branch.
                                    view.addAddressStatus(serviceBean);
                                } else {
                                    view.addAddressStatus(null);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            view.addAddressStatus(null);
                        }
                    }

                    @Override
                    public void onError(HttpResponse<String> response) {
                        super.onError(response);
                        // A network failure also reports null, the same value a non-200 reply
                        // gives.
                        view.addAddressStatus(null);

                    }


                    @Override
                    public void onStart(HttpRequest<String, ? extends HttpRequest> request) {
                        super.onStart(request);
                        // Loading starts before the request goes out and ends in onFinish,
                        // whatever the result.
                        view.showLoading();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.showLoadingFinish();
                    }
                });
    }

    /**
     * Deletes address_id for user_id and reports only through deleteAddressStatus. Nothing here
     * reloads the address list after a delete.
     */
    public void deleteAddress(int user_id, int address_id) {

        HttpClient.post("https://api.study-portal.example/apps/Personal/delAddress")
                .put("user_id", user_id)
                .put("address_id", address_id)
                .setRetryCount(1)
                .setCachePolicy(CachePolicy.NO_CACHE)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(HttpResponse<String> response) {
                        String body = response.body();
                        if (!body.equals("")) {
                            try {
                                JSONObject object = new JSONObject(body);
                                int code = object.optInt("code");
                                if (code == 200) {
                                    // Example: {"code":200,...} yields a StateStatusBean for
                                    // deleteAddressStatus; {"code":404} yields null.
                                    StateStatusBean serviceBean = new Gson().fromJson(body, StateStatusBean.class);
                                    view.deleteAddressStatus(serviceBean);
                                } else {
                                    view.deleteAddressStatus(null);
                                }
                            } catch (JSONException e) {
                                // Invalid JSON prints the trace and skips deleteAddressStatus
                                // entirely.
                                e.printStackTrace();
                            }
                        } else {
                            view.deleteAddressStatus(null);
                        }
                    }

                    @Override
                    public void onError(HttpResponse<String> response) {
                        super.onError(response);
                        // A transport error reports null, like a rejected delete.
                        view.deleteAddressStatus(null);

                    }


                    @Override
                    public void onStart(HttpRequest<String, ? extends HttpRequest> request) {
                        super.onStart(request);
                        view.showLoading();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.showLoadingFinish();
                    }
                });
    }

    /**
     * Sends the same fields as addAddress plus address_id, with the same retry count and cache
     * policy. The outcome is reported through addAddressStatus, so add and update results arrive
     * on one view callback and cannot be told apart by the callback alone.
     */
    public void updateAddress(int user_id, int address_id, String consignee, String telephone, String address, int is_default) {

        HttpClient.post("https://api.study-portal.example/apps/Personal/editAddress")
                .put("user_id", user_id)
                .put("address_id", address_id)
                .put("consignee", consignee)
                .put("telephone", telephone)
                .put("address", address)
                .put("is_default", is_default)
                .setRetryCount(1)
                .setCachePolicy(CachePolicy.NO_CACHE)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(HttpResponse<String> response) {
                        String body = response.body();
                        if (!body.equals("")) {
                            try {
                                JSONObject object = new JSONObject(body);
                                int code = object.optInt("code");
                                if (code == 200) {
                                    StateStatusBean serviceBean = new Gson().fromJson(body, StateStatusBean.class);
                                    // Goes to addAddressStatus, the callback that addAddress also
                                    // uses.
                                    view.addAddressStatus(serviceBean);
                                } else {
                                    view.addAddressStatus(null);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            view.addAddressStatus(null);
                        }
                    }

                    @Override
                    public void onError(HttpResponse<String> response) {
                        super.onError(response);
                        // A network failure here also ends as addAddressStatus(null).
                        view.addAddressStatus(null);
                    }


                    @Override
                    public void onStart(HttpRequest<String, ? extends HttpRequest> request) {
                        super.onStart(request);
                        view.showLoading();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.showLoadingFinish();
                    }
                });
    }
}
