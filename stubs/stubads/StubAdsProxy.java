/*
 * Stand-in for an ad service's channel, which is not rebuilt here: showAds puts a plain
 * placeholder view (广告 and the number the game asked for) into the game's ViewGroup, and the
 * points are kept in memory. The asset config lists it in sdkList (sdk 901).
 */
package stubads;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrimex.slot.common.base.SlotSdkBase;
import com.jalrimex.slot.common.face.ISlotAds;
import com.jalrimex.slot.common.param.SdkParam;
import com.jalrimex.slot.common.utils.SLog;

public class StubAdsProxy extends SlotSdkBase<SdkParam> implements ISlotAds {
    private int points;

    @Override
    public Class<SdkParam> getParamClass() {
        return SdkParam.class;
    }

    @Override
    public void initBase() {
        SLog.i("ads init : " + getSdkId().getName());
    }

    @Override
    public void showAds(Object ob, int point) {
        ViewGroup parent = (ViewGroup) ob;
        TextView ad = new TextView(parent.getContext());
        ad.setText("广告 " + point);
        ad.setTextColor(Color.BLACK);
        ad.setBackgroundColor(Color.YELLOW);
        parent.addView(ad);
    }

    @Override
    public void queryPoints() {
        SLog.i("ads points : " + points);
    }

    @Override
    public void consumePoint(int point) {
        if (point > points) {
            SLog.i("ads consume " + point + " refused, points : " + points);
            return;
        }
        points -= point;
    }

    @Override
    public void awardPoints(int point) {
        points += point;
    }

    @Override
    public boolean isAdTypeSupported(int type) {
        return mParam.isSupportType(type);
    }
}
