package rendador.leo.internationalsourcedoctor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * Pay-password input: a row of cells, one per digit, showing a dot for each digit typed. When the
 * last cell is filled, the finish listener gets the whole password.
 */
public class PayPwdEditText extends AppCompatEditText {
    private int pwdLength = 6;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float dotRadius;
    private OnTextFinishListener onTextFinishListener;

    public PayPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(pwdLength)});
        setCursorVisible(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == pwdLength && onTextFinishListener != null) {
                    onTextFinishListener.onFinish(s.toString());
                }
            }
        });
    }

    /**
     * @param bgResId        background drawable of the whole row
     * @param pwdLength      number of digits
     * @param splitLineWidth width in dp of the lines between the cells
     * @param splitLineColor color resource of those lines
     * @param pwdColor       color resource of the dots
     * @param pwdTextSize    size in sp of the digits the dots stand for
     */
    public void initStyle(int bgResId, int pwdLength, float splitLineWidth, int splitLineColor, int pwdColor, int pwdTextSize) {
        this.pwdLength = pwdLength;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(pwdLength)});
        setBackgroundResource(bgResId);
        linePaint.setColor(ContextCompat.getColor(getContext(), splitLineColor));
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, splitLineWidth,
                getResources().getDisplayMetrics()));
        dotPaint.setColor(ContextCompat.getColor(getContext(), pwdColor));
        setTextColor(ContextCompat.getColor(getContext(), pwdColor));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, pwdTextSize);
        dotRadius = getTextSize() / 4;
        invalidate();
    }

    public void setOnTextFinishListener(OnTextFinishListener onTextFinishListener) {
        this.onTextFinishListener = onTextFinishListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The digits themselves are never drawn: only the cell borders and one dot per digit.
        float cellWidth = (float) getWidth() / pwdLength;
        float centerY = getHeight() / 2f;
        for (int i = 1; i < pwdLength; i++) {
            canvas.drawLine(cellWidth * i, 0, cellWidth * i, getHeight(), linePaint);
        }
        int typed = getText() == null ? 0 : getText().length();
        for (int i = 0; i < typed; i++) {
            canvas.drawCircle(cellWidth * i + cellWidth / 2, centerY, dotRadius, dotPaint);
        }
    }

    public interface OnTextFinishListener {
        void onFinish(String str);
    }
}
