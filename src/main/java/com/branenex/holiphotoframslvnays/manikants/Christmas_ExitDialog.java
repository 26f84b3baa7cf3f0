/*
 * Exit confirmation screen: yes closes it, the other button calls the rate prompt, and back is
 * ignored. When the stored startOnce flag is true, it first opens the start screen, finishes, and
 * clears the flag, so the redirect happens once each time the flag is set.
 */
package com.branenex.holiphotoframslvnays.manikants;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class Christmas_ExitDialog extends Activity implements View.OnClickListener
{
    Button btn_yes_id, btn_home_id;
    Christmas_MyClass myClass = new Christmas_MyClass();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit_dialog);

        if (myClass.sharedPrefepenceReturningBoolean(this, "startOnce"))
        {
            startActivity(new Intent(getApplicationContext(), Christmas_Start.class));
            finish();
            // finish() does not stop onCreate, so the flag is still cleared and the buttons below
            // are still wired up.
            myClass.sharedPrefepenceAceptingBoolean(this, "startOnce", false);
        }

        btn_yes_id = findViewById(R.id.btn_yes_id);
        btn_home_id = findViewById(R.id.btn_home_id);

        btn_yes_id.setOnClickListener(this);
        btn_home_id.setOnClickListener(this);


    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId()){

            case R.id.btn_home_id:
            {
                myClass.rateMe(this);
            }
            break;

            case R.id.btn_yes_id:
            {
                this.finish();
            }
            break;
        }
    }

    @Override
    public void onBackPressed() {
    }
}
