package com.ixsafen.dznews.app.config;

import com.dravator.xinhuasdk.integration.RepositoryManager;
import com.ixsafen.dznews.app.DZApp;
import com.ixsafen.dznews.mvp.model.api.UserService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.user.LoginData;
import com.ixsafen.dznews.mvp.model.entity.user.param.PhoneLoginParam;
import com.ixsafen.dznews.mvp.tools.encryption.SecretUtils;
import com.ixsafen.dznews.testing.AppTest;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import dagger.Lazy;
import okhttp3.OkHttpClient;
import okio.Buffer;
import retrofit2.Retrofit;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The Encrypt* calls: the app's interceptor sends the JSON body as the 3DES cipher of SecretUtils,
 * which the server reads with its own copy of the key (it would also take plain JSON, so the
 * screens' logins can't tell), and turns the server's encrypted Data back into JSON.
 */
public class GlobalConfigurationTest extends AppTest {

    @Test
    @SuppressWarnings("unchecked")
    public void loginGoesOutAsCipherAndItsEncryptedReplyIsRead() throws Exception {
        launchApp();
        // The app's own Retrofit, with one more interceptor after the app's that records the body sent.
        Field field = RepositoryManager.class.getDeclaredField("mRetrofit");
        field.setAccessible(true);
        Retrofit retrofit = ((Lazy<Retrofit>) field.get(DZApp.getInstance().getAppComponent().repositoryManager())).get();
        List<String> sent = new ArrayList<>();
        OkHttpClient client = ((OkHttpClient) retrofit.callFactory()).newBuilder().addInterceptor(chain -> {
            Buffer body = new Buffer();
            chain.request().body().writeTo(body);
            sent.add(body.readUtf8());
            return chain.proceed(chain.request());
        }).build();
        UserService users = retrofit.newBuilder().client(client).build().create(UserService.class);

        DBaseResult<LoginData> reply = users.login(new PhoneLoginParam(DZApp.getInstance())
                .account("13800000000").password("123456")).blockingFirst();
        assertTrue(reply.getMessage(), reply.isSuccess());
        assertNotNull(reply.getData().getToken());
        assertTrue(sent.get(0), SecretUtils.decrypt3DES(sent.get(0)).contains("\"account\":\"13800000000\""));
    }
}
