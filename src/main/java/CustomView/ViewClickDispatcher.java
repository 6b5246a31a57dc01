package CustomView;

import android.content.Context;
import android.view.View;

import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_Add_Hashtag;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Btn_Main;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Btn_Main_Daynamic;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Devices;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.devices.devices.DeviceAdapter;

import webinar.model.SerWebinarSingle;
import webinar.single.WebinarSingleActivity;

// Forwards a click to the handler selected by kind, passing target and argument along.
public final class ViewClickDispatcher implements View.OnClickListener {
   public final int kind;
   public final Object target;
   public final Object argument;

   /**
    * Arguments come as target, argument, kind, with kind last. All fields are final, so an
    * instance always runs the same handler.
    */
   public ViewClickDispatcher(Object target, Object argument, int kind) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void onClick(View view) {
      // Any kind other than 0 to 5 falls to the default branch. An unmatched kind fails with a
      // ClassCastException at click time, not at construction.
      switch(this.kind) {
      case 0:
         // Each case casts target and argument to fixed types, so they must match the kind given
         // at construction.
         BtnView.handleClick((BtnView)this.target, (Context)this.argument, view);
         return;
      case 1:
         BtnViewTypeFile.handleClick((BtnViewTypeFile)this.target, (Context)this.argument, view);
         return;
      case 2:
         // Here the argument is a view holder, not a Context as in most cases.
         Adapter_Add_Hashtag.handleItemClick((Adapter_Add_Hashtag)this.target, (Adapter_Add_Hashtag.ItemViewHolder)this.argument, view);
         return;
      case 3:
         Adapter_Btn_Main.handleButtonClick((Adapter_Btn_Main)this.target, (Context)this.argument, view);
         return;
      case 4:
         Adapter_Btn_Main_Daynamic.handleButtonClick((Adapter_Btn_Main_Daynamic)this.target, (Context)this.argument, view);
         return;
      case 5:
         DeviceAdapter.handleDeviceClick((DeviceAdapter)this.target, (Ser_Devices)this.argument, view);
         return;
      default:
         WebinarSingleActivity.handleWebinarClick((WebinarSingleActivity)this.target, (SerWebinarSingle)this.argument, view);
      }
   }
}
