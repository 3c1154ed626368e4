/*
 * Supplies the default speech recognizer. Each call builds a new AliWordRecognizer through its
 * builder with fixed settings. Its token loader wraps an executor that answers every token request
 * at once with a built-in Token.
 */
package com.dravator.intelligentspeech.aWordRecognize.view;

import android.app.Activity;

import com.dravator.intelligentspeech.aWordRecognize.recognizer.AliWordRecognizer;
import com.dravator.intelligentspeech.aWordRecognize.recognizer.WordRecognizer;
import com.dravator.intelligentspeech.token.BuiltInTokenLoad;
import com.dravator.intelligentspeech.token.Token;
import com.dravator.intelligentspeech.token.TokenRequestExecutor;
import com.dravator.intelligentspeech.token.TokenRequestResultBack;

public class DefaultRecognizerProvider implements RecognizerProvider {


    /**
     * Returns a fresh recognizer on every call. A caller that replaces an older one has to release
     * that one itself.
     */
    @Override
    public WordRecognizer providerRecognizer(Activity context) {
        //建造者模式创建识别器
        return AliWordRecognizer.newBuilder(context)

                //是否对ASR识别结果进行逆文本规整
                .enableInverseTextNormalization(true)
                //最大开始静音(如果超过此值就算此次识别失败)
                .maxStartSilence(3000)
                //最大结束静音(如果已经超过此值,系统会认为这次说话已经结束了)
                .maxEndSilence(600)
                //是否启用语音检测
                .enableVoiceDetection(false)
                //是否检测标点
                .enablePunctuationPrediction(false)
                //是否获得中间识别结果
                .enableIntermediateResult(true)
                //自定义token的获取
                .tokenLoader(new BuiltInTokenLoad<>(context, new TokenRequestExecutor() {
                    // Calls back synchronously with the same Token values each time, so no request
                    // leaves this method.
                    @Override
                    public void requestNewToken(TokenRequestResultBack tokenRequestResultBack) {
                        //直接返回内置的token
                        tokenRequestResultBack.tokenRequestBack(new Token("YOUR_APP_KEY", "YOUR_TOKEN_SECRET",
                                86400000L));
                    }
                }))
                //租户申请对接服务器时提供的appkey
                .appKey("YOUR_APP_KEY")
                .builder();
    }
}
