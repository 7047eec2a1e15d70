/*
 * Sends point-award requests for a user to the integral-add endpoint. The type id comes either
 * from a value stored earlier on one shared instance or from a value passed with each call. Both
 * paths skip the request when the user id or type id is zero, and neither reads the reply.
 */
package app.integral.presenter;

/**
 * 积分新增
 */
public class IntegralAddManager {

    private static IntegralAddManager instance;

    /**
     * Type used by addIntegral. It stays 0 until setTypeId runs, and while it is 0 addIntegral
     * sends nothing.
     */
    private int typeId;



    /**
     * Creates the instance on the first call and returns that same one afterwards, so a type id
     * set through it is seen by every later caller.
     */
    public static IntegralAddManager getInstance() {

        if (instance == null) {
            instance = new IntegralAddManager();
        }

        return instance;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    /**
     * Reads the stored typeId, so setTypeId must run first. A zero user id or zero type id returns
     * without sending a request.
     */
    public void addIntegral(int  userId) {

        if (userId == 0) {
            return;
        }

        if (typeId==0){
            return;
        }

        app.net.http.HttpClient.<String>post("https://api.learning.example/apps/Integral/integralAdd")
                .put("user_id",userId)
                .put("type_id",typeId)
                .setCachePolicy(app.net.http.cache.CachePolicy.FIRST_CACHE_THEN_REQUEST)
                .execute(new app.net.http.callback.ResponseCallback() {

                    @Override
                    public void onSuccess(app.net.http.model.HttpResponse<String> response) {

                    }
                });


    }



    /**
     * Sends the same request as addIntegral, but the parameter typeId shadows the field, so the
     * stored value is neither read nor changed.
     */
    public  void addIntegralWithType(int  typeId,int  userId) {

        if (userId == 0) {
            return;
        }

        if (typeId==0){
            return;
        }

        app.net.http.HttpClient.<String>post("https://api.learning.example/apps/Integral/integralAdd")
                .put("user_id",userId)
                .put("type_id",typeId)
                .setCachePolicy(app.net.http.cache.CachePolicy.FIRST_CACHE_THEN_REQUEST)
                .execute(new app.net.http.callback.ResponseCallback() {

                    @Override
                    public void onSuccess(app.net.http.model.HttpResponse<String> response) {

                    }
                });


    }


}
