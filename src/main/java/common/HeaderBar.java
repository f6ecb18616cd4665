/*
 * Builds a reusable title bar from layout_headerbar with a title, a back button, a right-hand
 * button and a divider line. The inflating constructor sets both buttons to report clicks to this
 * view, which forwards them by id to the registered btnOnClickInterface. The setters and colour
 * methods work on the views that initView looked up, so they depend on it having run.
 */
package common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import application.MyApplication;

import com.privevia.R;

public class HeaderBar extends ConstraintLayout implements View.OnClickListener{

    private View view;
    /**
     * Stored only by the two-argument constructor and used by initView to inflate the layout.
     */
    Context context;

    private View dividingView;
    private TextView titleView;

    private Button backBtn;
    private Button rightBtn;

    /**
     * With no interface set, clicks on either button are ignored.
     */
    private btnOnClickInterface btnInterface;

    public void setBtnInterface(btnOnClickInterface btnInterface) {
        this.btnInterface = btnInterface;
    }

    /**
     * This is the constructor used when the bar is inflated from XML, and the only one here that
     * stores the context and calls initView.
     */
    public HeaderBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public HeaderBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HeaderBar(@NonNull Context context) {
        super(context);
    }

    void initView() {
        // Inflated with no parent and then added as the single child, so the layout's root
        // attributes come from addView rather than from this bar.
        view = LayoutInflater.from(context).inflate(R.layout.layout_headerbar, null);
        addView(view);
        titleView = view.findViewById(R.id.header_title);
        backBtn = view.findViewById(R.id.header_back_button);
        rightBtn = view.findViewById(R.id.header_right_button);
        dividingView = view.findViewById(R.id.view_dividing_line_headerBar);
        backBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id: back goes to backBtnOnClick, right goes to rightBtnOnClick, and
        // any other id does nothing.
        switch (v.getId()) {
            case R.id.header_back_button:
                if (btnInterface != null) {
                    btnInterface.backBtnOnClick(v);
                }
                break;
            case R.id.header_right_button:
                if (btnInterface != null) {
                    btnInterface.rightBtnOnClick(v);
                }
                break;
            default:
                break;
        }
    }

    public void setHeaderTitle(int title) {
        titleView.setText(title);
    }

    public void setHeaderTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Setting a title also makes the right button visible.
     */
    public void setRightBtnTitle(int title) {
        rightBtn.setVisibility(VISIBLE);
        rightBtn.setText(title);
    }

    public void setRightBtnImage(int image) {
        rightBtn.setBackgroundResource(image);
    }

    public Button getRightBtn() {
        return rightBtn;
    }
    /**
     * Hides the right button along with the back button.
     */
    public void hideBackButton() {
        backBtn.setVisibility(GONE);
        rightBtn.setVisibility(GONE);
    }

    /**
     * Restores the default background and light-grey divider after changeColor.
     */
    public void recoveryColor() {
        view.setBackgroundColor(MyApplication.getContext().getColor(R.color.colorBackground));
        dividingView.setBackgroundColor(MyApplication.getContext().getColor(R.color.colorLightGrey));
    }

    /**
     * Paints the bar and its divider the same blue, so the line no longer shows.
     */
    public void changeColor() {
        view.setBackgroundColor(MyApplication.getContext().getColor(R.color.colorBlue2));
        dividingView.setBackgroundColor(MyApplication.getContext().getColor(R.color.colorBlue2));
    }

    /**
     * Implemented by screens to receive the two button clicks, each with the clicked view.
     */
    public interface btnOnClickInterface {
        void backBtnOnClick(View view);
        void rightBtnOnClick(View view);
    }
}
