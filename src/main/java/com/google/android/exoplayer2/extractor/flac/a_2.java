package com.google.android.exoplayer2.extractor.flac;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.trackselection.FixedTrackSelection;
import com.google.android.exoplayer2.trackselection.RandomTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.util.FlacStreamMetadata;

import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList.Frg_List_All_Channel;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Frg_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.CourseNew.Adapter.Adapter_List_File_New;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Country;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Devices;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.custom_view.CountriesAdapter;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.custom_view.SearchableListDialog;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.devices.Dialog_Device;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.devices.devices.CallBackId;
import garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians.Frg_MyTrains;

import webinar.list.WebinarActivity;
import webinar.model.Interface_T;
import webinar.model.ObjWebinar;

// Shared callback object; the field a selects which target b stands for where one interface has several uses.
public final class a_2 implements BinarySearchSeeker.SeekTimestampConverter, TrackSelectionUtil.AdaptiveTrackSelectionFactory, SwipeRefreshLayout.OnRefreshListener, Adapter_List_File_New.IFreeFileService, CountriesAdapter.OnItemCountry, CallBackId, Interface_T {
   public final int a;
   public final Object b;

   /**
    * Target comes before kind. The field a is read only by createAdaptiveTrackSelection and
    * onRefresh. Every other callback ignores a and casts b to one fixed type, so an instance works
    * only through interfaces whose cast matches b.
    */
   public a_2(Object target, int kind) {
      this.a = kind;
      this.b = target;
   }

   @Override
   public final TrackSelection createAdaptiveTrackSelection(TrackSelection.Definition definition) {
      // Only kind 1 casts b to FixedTrackSelection.Factory. Every other value, including kinds
      // meant for onRefresh, casts b to RandomTrackSelection.Factory.
      switch(this.a) {
      case 1:
         return FixedTrackSelection.Factory.a((FixedTrackSelection.Factory)this.b, definition);
      default:
         return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory)this.b, definition);
      }
   }

   @Override
   public final long timeUsToTargetTime(long timeUs) {
      // The result is a sample number, not a time, so the seeker's targets are in samples. b must
      // be FlacStreamMetadata whatever a holds.
      return ((FlacStreamMetadata)this.b).getSampleNumber(timeUs);
   }

   @Override
   public final void callBac(Ser_Devices devices) {
      Dialog_Device.onDeviceSelected((Dialog_Device)this.b, devices);
   }

   @Override
   public final void onClick(int position, Object item) {
      // Position is passed through unchanged. The item must be an ObjWebinar or the cast throws.
      WebinarActivity.onWebinarClick((WebinarActivity)this.b, position, (ObjWebinar)item);
   }

   @Override
   public final void onItemCountry(Country country, int position) {
      SearchableListDialog.onCountrySelected((SearchableListDialog)this.b, country, position);
   }

   @Override
   public final void onRefresh() {
      // Only kind 3 goes to the channel list. Any other value, including track selection kinds,
      // runs the Frg_MyTrains refresh.
      switch(this.a) {
      case 3:
         Frg_List_All_Channel.onRefreshTriggered((Frg_List_All_Channel)this.b);
         return;
      default:
         Frg_MyTrains.onRefreshTriggered((Frg_MyTrains)this.b);
      }
   }

   @Override
   public final void reqFreeFile(String first, String second, int position, Adapter_List_File_New.ViewHolderPayedOrFree holder, Adapter_List_File_New.TYPE_FREE_FILE type, String third) {
      // All six arguments are forwarded in the same order.
      Frg_Course_Single_New.requestFreeFile((Frg_Course_Single_New)this.b, first, second, position, holder, type, third);
   }
}
