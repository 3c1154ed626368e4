/*
 * Groups two lists of CarouselNews, Footer and Centre, and parcels them in that fixed sequence,
 * with each element written and rebuilt through CarouselNews's own parcel code. Neither list has
 * an initializer, so both stay null until set or read from a parcel.
 */
package com.ixsafen.dznews.mvp.model.entity.main;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FooterData implements Parcelable {
    private List<CarouselNews> Footer;
    private List<CarouselNews> Centre;

    public FooterData() {

    }

    /**
     * Reads Footer before Centre to match writeToParcel; swapping the order on only one side would
     * put each list in the other's field.
     */
    protected FooterData(Parcel in) {
        Footer = in.createTypedArrayList(CarouselNews.CREATOR);
        Centre = in.createTypedArrayList(CarouselNews.CREATOR);
    }

    public static final Creator<FooterData> CREATOR = new Creator<FooterData>() {
        @Override
        public FooterData createFromParcel(Parcel in) {
            return new FooterData(in);
        }

        @Override
        public FooterData[] newArray(int size) {
            return new FooterData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(Footer);
        dest.writeTypedList(Centre);
    }

    public List<CarouselNews> getFooter() {
        return Footer;
    }

    public void setFooter(List<CarouselNews> footer) {
        Footer = footer;
    }

    public List<CarouselNews> getCentre() {
        return Centre;
    }

    public void setCentre(List<CarouselNews> centre) {
        Centre = centre;
    }
}
