// Stand-in for the city picker library's settings (com.lljjcoder.citywheel.CityConfig + Builder): the text
// sizes (sp) of the picker's choices (the confirming taps) and of its cancel button.
package com.lljjcoder.citywheel;

public class CityConfig {
    private int confirmTextSize = 16;
    private int cancelTextSize = 16;

    public int getConfirmTextSize() {
        return confirmTextSize;
    }

    public void setConfirmTextSize(int confirmTextSize) {
        this.confirmTextSize = confirmTextSize;
    }

    public int getCancelTextSize() {
        return cancelTextSize;
    }

    public void setCancelTextSize(int cancelTextSize) {
        this.cancelTextSize = cancelTextSize;
    }

    public static class Builder {
        public CityConfig build() {
            return new CityConfig();
        }
    }
}
