package com.google.android.exoplayer2.source.ads;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList.Frg_List_All_Channel;
import garvidor.companyapp.training.Base_Partion.Contact.WebActivitySelectFile;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_Add_Hashtag;
import garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Single_Hashtag.Act_List_hashtag;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Main.Fragment.home.Frg_Home;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians.Frg_MyTrains;

// Runs the task selected by a on the object held in b.
public final class b_2 implements Runnable {
   public final int a;
   public final Object b;

   /**
    * Target comes before kind, and both are fixed once built.
    */
   public b_2(Object target, int kind) {
      this.a = kind;
      this.b = target;
   }

   @Override
   public final void run() {
      // Kinds 0 to 9 each pick one task, and any other value runs the Frg_MyTrains task. b must
      // hold the type its case casts to, or run throws a ClassCastException on whichever thread
      // runs it.
      switch(this.a) {
      case 0:
         ((AdsLoader)this.b).stop();
         return;
      case 1:
         DefaultTimeBar.a((DefaultTimeBar)this.b);
         return;
      case 2:
         Act_VideoPlayer.runPendingTask((Act_VideoPlayer)this.b);
         return;
      case 3:
         Frg_List_All_Channel.runPendingTask((Frg_List_All_Channel)this.b);
         return;
      case 4:
         // For kind 4, b holds the SwipeRefreshLayout itself, not an activity.
         WebActivitySelectFile.updateRefreshLayout((SwipeRefreshLayout)this.b);
         return;
      case 5:
         // For kind 5, b holds a view holder rather than an adapter.
         Adapter_Add_Hashtag.runForHolder((Adapter_Add_Hashtag.ItemViewHolder)this.b);
         return;
      case 6:
         Act_List_hashtag.runPendingTask((Act_List_hashtag)this.b);
         return;
      case 7:
         Act_Main.resetDoubleBackExit((Act_Main)this.b);
         return;
      case 8:
         Frg_Home.stopRefreshing((Frg_Home)this.b);
         return;
      case 9:
         Dialog_Play_Voice.Asynccreate.invokePostExecuteLambda((Dialog_Play_Voice.Asynccreate)this.b);
         return;
      default:
         Frg_MyTrains.runPendingTask((Frg_MyTrains)this.b);
      }
   }
}
