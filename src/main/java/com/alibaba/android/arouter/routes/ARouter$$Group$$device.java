/*
 * Registers the device module's screens with the routing library under the group "device". Its
 * single method, loadInto, takes the library's route map and puts one RouteMeta per path. Each
 * RouteMeta names the destination class, whether it is an activity or a fragment, a lowercased
 * copy of the path, the group, and a table from extra names to the library's type codes. No work
 * happens until loadInto is called. The entries do not depend on one another, so their order has
 * no effect. Lookups by one of these paths find nothing in the map until this method has filled
 * it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dorbevia.device.activity.base.BaseFragmentActivityNew;
import com.dorbevia.device.activity.base.BaseFragmentActivityNew2;
import com.dorbevia.device.activity.baseWeb.NetCardActivity;
import com.dorbevia.device.activity.bw.BWBaseDVFragmentActivity;
import com.dorbevia.device.activity.bw.BWBaseFragmentActivity;
import com.dorbevia.device.activity.bw.BWLatitudeSetActivity;
import com.dorbevia.device.activity.bw.BWMainActivity;
import com.dorbevia.device.activity.bw.ExcelHistoryActivity;
import com.dorbevia.device.activity.bw.SaveExcelActivity;
import com.dorbevia.device.activity.bw_new.BwActivity;
import com.dorbevia.device.activity.bz.BzMainActivity;
import com.dorbevia.device.activity.car.CarMainActivity;
import com.dorbevia.device.activity.car.custom.CustomCarMainActivity;
import com.dorbevia.device.activity.cq.CQBaseFragmentActivity;
import com.dorbevia.device.activity.cq.CqMainActivity;
import com.dorbevia.device.activity.cq.ml.web.CqMlWebActivity;
import com.dorbevia.device.activity.cq_old.CqOldMainActivity;
import com.dorbevia.device.activity.dsmart.DSDeviceStateActivity;
import com.dorbevia.device.activity.dsmart.DSLatitudeSetActivity;
import com.dorbevia.device.activity.dsmart.DSProgramDetailActivity;
import com.dorbevia.device.activity.dsmart.DSProgramRecordDetailActivity;
import com.dorbevia.device.activity.dsmart.DSRunProgramActivity;
import com.dorbevia.device.activity.dsmart.DSmartMainActivity;
import com.dorbevia.device.activity.dsmart.base.DSBaseFragmentActivity;
import com.dorbevia.device.activity.dsmart.base.DsBaseFragmentActivityNew;
import com.dorbevia.device.activity.dsmart.base.DsBaseFragmentActivityOther;
import com.dorbevia.device.activity.dsmart.web.DSmartWebActivity;
import com.dorbevia.device.activity.dzc.WebViewDzcActivity;
import com.dorbevia.device.activity.dzc_aly.DzcAlyActivity;
import com.dorbevia.device.activity.ffb.web.FfbWebActivity;
import com.dorbevia.device.activity.fismart.FIDeviceStateActivity;
import com.dorbevia.device.activity.fismart.FIFertilizerChatActivity;
import com.dorbevia.device.activity.fismart.FIFormulaActivity;
import com.dorbevia.device.activity.fismart.FILatitudeSetActivity;
import com.dorbevia.device.activity.fismart.FIMotherTankChildActivity;
import com.dorbevia.device.activity.fismart.FIProgramDetailActivity;
import com.dorbevia.device.activity.fismart.FIProgramRecordDetailActivity;
import com.dorbevia.device.activity.fismart.FIRunValveProgramActivity;
import com.dorbevia.device.activity.fismart.FISmartMainActivity;
import com.dorbevia.device.activity.fismart.FIStorageProgramActivity;
import com.dorbevia.device.activity.fismart.base.FIBaseFragmentActivity;
import com.dorbevia.device.activity.fismart.base.FIBaseFragmentActivityNew;
import com.dorbevia.device.activity.fismart.base.FIBaseFragmentActivityOther;
import com.dorbevia.device.activity.fismart.pro.FIProActivity;
import com.dorbevia.device.activity.fismart.web.FISmartWebActivity;
import com.dorbevia.device.activity.fn_fch.web.FCHWebActivity;
import com.dorbevia.device.activity.fn_fch_c.web.FCH3WebActivity;
import com.dorbevia.device.activity.getway.GetWayActivity;
import com.dorbevia.device.activity.hk.ElectricityDetailActivity;
import com.dorbevia.device.activity.hk.HKDetailActivity;
import com.dorbevia.device.activity.hk.SetDeviceTimeActivity;
import com.dorbevia.device.activity.hk.params.AirPumpParamActivity;
import com.dorbevia.device.activity.hk.params.CO2ParamActivity;
import com.dorbevia.device.activity.hk.params.FanParamActivity;
import com.dorbevia.device.activity.hk.params.FillLightParamActivity;
import com.dorbevia.device.activity.hk.params.HumidityParamActivity;
import com.dorbevia.device.activity.hk.params.ShadeParamActivity;
import com.dorbevia.device.activity.hk.params.TemperatureParamActivity;
import com.dorbevia.device.activity.hk.params.ThresholdSetActivity;
import com.dorbevia.device.activity.hk.params.TimePeriodSetActivity;
import com.dorbevia.device.activity.hk.params.WindowParamActivity;
import com.dorbevia.device.activity.hsmart.HSmartMainActivity;
import com.dorbevia.device.activity.hsmart.area.AreaDetailActivity;
import com.dorbevia.device.activity.hsmart.area.chart.HSmartChartActivity;
import com.dorbevia.device.activity.hsmart.area.chart.HSmartDataStateChartActivity;
import com.dorbevia.device.activity.hsmart.area.chart.HSmartPowerChartActivity;
import com.dorbevia.device.activity.hsmart.area.other.Ap244DetailActivity;
import com.dorbevia.device.activity.hsmart.area.other.Ap244StateActivity;
import com.dorbevia.device.activity.hsmart.area.other.BaseAddDvActivity;
import com.dorbevia.device.activity.hsmart.area.other.ConfigAP244Activity;
import com.dorbevia.device.activity.hsmart.area.other.ConfigAddDv16Activity;
import com.dorbevia.device.activity.hsmart.area.other.ConfigAddDvActivity;
import com.dorbevia.device.activity.hsmart.area.other.ConfigAddSNActivity;
import com.dorbevia.device.activity.hsmart.area.other.ConfigAreaActivity;
import com.dorbevia.device.activity.hsmart.area.other.HAlarmActivity;
import com.dorbevia.device.activity.hsmart.area.other.LatitudeSetActivity;
import com.dorbevia.device.activity.hsmart.area.set.BaseSetActivity;
import com.dorbevia.device.activity.hsmart.area.set.base.BaseAlarmActivity;
import com.dorbevia.device.activity.hsmart.area.set.base.BaseConfigActivity;
import com.dorbevia.device.activity.hsmart.area.set.base.BaseDvConfigActivity;
import com.dorbevia.device.activity.hsmart.area.set.base.BaseDvReportActivity;
import com.dorbevia.device.activity.hsmart.area.set.base.BaseDvSetActivity;
import com.dorbevia.device.activity.hsmart.area.set.base.BaseDvStateActivity;
import com.dorbevia.device.activity.hsmart.area.set.base.BaseHStateActivity;
import com.dorbevia.device.activity.hsmart.area.set.base.BaseManualActivity;
import com.dorbevia.device.activity.hsmart.area.set.base.BaseParamSetActivity;
import com.dorbevia.device.activity.hsmart.area.set.base.BaseReportActivity;
import com.dorbevia.device.activity.hsmart.area.set.base.BaseStateActivity;
import com.dorbevia.device.activity.hsmart.area.set.base.BaseTimeSetActivity;
import com.dorbevia.device.activity.hsmart.area.set.child.CO2BaseSetActivity;
import com.dorbevia.device.activity.hsmart.area.set.child.GZBaseSetActivity;
import com.dorbevia.device.activity.hsmart.area.set.child.HHFConfigActivity;
import com.dorbevia.device.activity.hsmart.area.set.child.HHFDvReportActivity;
import com.dorbevia.device.activity.hsmart.area.set.child.HHFSetActivity;
import com.dorbevia.device.activity.hsmart.area.set.child.HHFSetHActivity;
import com.dorbevia.device.activity.hsmart.area.set.child.JWHsetActivity;
import com.dorbevia.device.activity.hsmart.area.set.child.JWsetActivity;
import com.dorbevia.device.activity.hsmart.area.set.child.KCSetActivity;
import com.dorbevia.device.activity.hsmart.area.set.child.LMHSetActivity;
import com.dorbevia.device.activity.hsmart.area.set.child.LMSetActivity;
import com.dorbevia.device.activity.hsmart.area.set.child.SDSetActivity;
import com.dorbevia.device.activity.hsmart.area.set.child.WDHSetActivity;
import com.dorbevia.device.activity.hsmart.area.set.child.WeatherReportActivity;
import com.dorbevia.device.activity.hsmart.area.set.child.ZDYCXBaseSetActivity;
import com.dorbevia.device.activity.hsmart.area.set.child.ZDYSetActivity;
import com.dorbevia.device.activity.hsmart.base.HSB32_BaseFragmentActivity;
import com.dorbevia.device.activity.hsmart.web.HSmartWebActivity;
import com.dorbevia.device.activity.hsmart_a.A_HSmartMainActivity;
import com.dorbevia.device.activity.hsmart_a.area.A_AreaDetailActivity;
import com.dorbevia.device.activity.hsmart_a.area.chart.A_HSmartChartActivity;
import com.dorbevia.device.activity.hsmart_a.area.chart.A_HSmartDataStateChartActivity;
import com.dorbevia.device.activity.hsmart_a.area.chart.A_HSmartPowerChartActivity;
import com.dorbevia.device.activity.hsmart_a.area.other.A_Ap244DetailActivity;
import com.dorbevia.device.activity.hsmart_a.area.other.A_Ap244StateActivity;
import com.dorbevia.device.activity.hsmart_a.area.other.A_BaseAddDvActivity;
import com.dorbevia.device.activity.hsmart_a.area.other.A_ConfigAP244Activity;
import com.dorbevia.device.activity.hsmart_a.area.other.A_ConfigAddDv16Activity;
import com.dorbevia.device.activity.hsmart_a.area.other.A_ConfigAddDvActivity;
import com.dorbevia.device.activity.hsmart_a.area.other.A_ConfigAddSNActivity;
import com.dorbevia.device.activity.hsmart_a.area.other.A_ConfigAreaActivity;
import com.dorbevia.device.activity.hsmart_a.area.other.A_HAlarmActivity;
import com.dorbevia.device.activity.hsmart_a.area.other.A_LatitudeSetActivity;
import com.dorbevia.device.activity.hsmart_a.area.set.A_BaseSetActivity;
import com.dorbevia.device.activity.hsmart_a.area.set.base.A_BaseAlarmActivity;
import com.dorbevia.device.activity.hsmart_a.area.set.base.A_BaseConfigActivity;
import com.dorbevia.device.activity.hsmart_a.area.set.base.A_BaseDvConfigActivity;
import com.dorbevia.device.activity.hsmart_a.area.set.base.A_BaseDvReportActivity;
import com.dorbevia.device.activity.hsmart_a.area.set.base.A_BaseDvSetActivity;
import com.dorbevia.device.activity.hsmart_a.area.set.base.A_BaseDvStateActivity;
import com.dorbevia.device.activity.hsmart_a.area.set.base.A_BaseHStateActivity;
import com.dorbevia.device.activity.hsmart_a.area.set.base.A_BaseManualActivity;
import com.dorbevia.device.activity.hsmart_a.area.set.base.A_BaseParamSetActivity;
import com.dorbevia.device.activity.hsmart_a.area.set.base.A_BaseReportActivity;
import com.dorbevia.device.activity.hsmart_a.area.set.base.A_BaseStateActivity;
import com.dorbevia.device.activity.hsmart_a.area.set.base.A_BaseTimeSetActivity;
import com.dorbevia.device.activity.hsmart_a.area.set.child.A_CO2BaseSetActivity;
import com.dorbevia.device.activity.hsmart_a.area.set.child.A_GZBaseSetActivity;
import com.dorbevia.device.activity.hsmart_a.area.set.child.A_HHFConfigActivity;
import com.dorbevia.device.activity.hsmart_a.area.set.child.A_HHFDvReportActivity;
import com.dorbevia.device.activity.hsmart_a.area.set.child.A_HHFSetActivity;
import com.dorbevia.device.activity.hsmart_a.area.set.child.A_HHFSetHActivity;
import com.dorbevia.device.activity.hsmart_a.area.set.child.A_JWHsetActivity;
import com.dorbevia.device.activity.hsmart_a.area.set.child.A_JWsetActivity;
import com.dorbevia.device.activity.hsmart_a.area.set.child.A_KCSetActivity;
import com.dorbevia.device.activity.hsmart_a.area.set.child.A_LMHSetActivity;
import com.dorbevia.device.activity.hsmart_a.area.set.child.A_LMSetActivity;
import com.dorbevia.device.activity.hsmart_a.area.set.child.A_MwHSetActivity;
import com.dorbevia.device.activity.hsmart_a.area.set.child.A_SDSetActivity;
import com.dorbevia.device.activity.hsmart_a.area.set.child.A_WDHSetActivity;
import com.dorbevia.device.activity.hsmart_a.area.set.child.A_WeatherReportActivity;
import com.dorbevia.device.activity.hsmart_a.area.set.child.A_ZDYCXBaseSetActivity;
import com.dorbevia.device.activity.hsmart_a.area.set.child.A_ZDYSetActivity;
import com.dorbevia.device.activity.hsmart_a.base.HSA32_BaseFragmentActivity;
import com.dorbevia.device.activity.hsmart_a.web.HSmartAWebActivity;
import com.dorbevia.device.activity.hsmart_a.web.child.A_KcHSetActivity_web;
import com.dorbevia.device.activity.hsmart_c.C_HSmartMainActivity;
import com.dorbevia.device.activity.hsmart_c.chart.C_HSmartChartActivity;
import com.dorbevia.device.activity.hsmart_c.chart.C_HSmartDataStateChartActivity;
import com.dorbevia.device.activity.hsmart_c.other.C_BaseAddDvActivity;
import com.dorbevia.device.activity.hsmart_c.other.C_ConfigAddDvActivity;
import com.dorbevia.device.activity.hsmart_c.other.C_ConfigAddSNActivity;
import com.dorbevia.device.activity.hsmart_c.other.C_LatitudeSetActivity;
import com.dorbevia.device.activity.hsmart_c.set.C_BaseSetActivity;
import com.dorbevia.device.activity.hsmart_c.set.base.CS16_BaseFragmentActivity;
import com.dorbevia.device.activity.hsmart_c.set.base.C_BaseAlarmActivity;
import com.dorbevia.device.activity.hsmart_c.set.base.C_BaseDvConfigActivity;
import com.dorbevia.device.activity.hsmart_c.set.base.C_BaseDvSetActivity;
import com.dorbevia.device.activity.hsmart_c.set.base.C_BaseDvStateActivity;
import com.dorbevia.device.activity.hsmart_c.set.base.C_BaseManualActivity;
import com.dorbevia.device.activity.hsmart_c.set.base.C_BaseParamSetActivity;
import com.dorbevia.device.activity.hsmart_c.set.base.C_BaseStateActivity;
import com.dorbevia.device.activity.hsmart_c.set.child.C_CLSetActivity;
import com.dorbevia.device.activity.hsmart_c.set.child.C_KCSetActivity;
import com.dorbevia.device.activity.hsmart_c.set.child.C_WeatherReportActivity;
import com.dorbevia.device.activity.hsmart_c.set.child.C_ZDYCXBaseSetActivity;
import com.dorbevia.device.activity.hsmart_c.set.child.C_ZDYSetActivity;
import com.dorbevia.device.activity.hsmart_l.L_HSmartMainActivity;
import com.dorbevia.device.activity.hsmart_l.area.L_AreaDetailActivity;
import com.dorbevia.device.activity.hsmart_l.area.chart.L_HSmartChartActivity;
import com.dorbevia.device.activity.hsmart_l.area.chart.L_HSmartDataStateChartActivity;
import com.dorbevia.device.activity.hsmart_l.area.chart.L_HSmartPowerChartActivity;
import com.dorbevia.device.activity.hsmart_l.area.other.L_Ap244DetailActivity;
import com.dorbevia.device.activity.hsmart_l.area.other.L_Ap244StateActivity;
import com.dorbevia.device.activity.hsmart_l.area.other.L_BaseAddDvActivity;
import com.dorbevia.device.activity.hsmart_l.area.other.L_ConfigAP244Activity;
import com.dorbevia.device.activity.hsmart_l.area.other.L_ConfigAddDv16Activity;
import com.dorbevia.device.activity.hsmart_l.area.other.L_ConfigAddDvActivity;
import com.dorbevia.device.activity.hsmart_l.area.other.L_ConfigAddSNActivity;
import com.dorbevia.device.activity.hsmart_l.area.other.L_ConfigAreaActivity;
import com.dorbevia.device.activity.hsmart_l.area.other.L_HAlarmActivity;
import com.dorbevia.device.activity.hsmart_l.area.other.L_LatitudeSetActivity;
import com.dorbevia.device.activity.hsmart_l.area.set.L_BaseSetActivity;
import com.dorbevia.device.activity.hsmart_l.area.set.base.L_BaseAlarmActivity;
import com.dorbevia.device.activity.hsmart_l.area.set.base.L_BaseAllManualActivity;
import com.dorbevia.device.activity.hsmart_l.area.set.base.L_BaseConfigActivity;
import com.dorbevia.device.activity.hsmart_l.area.set.base.L_BaseDvConfigActivity;
import com.dorbevia.device.activity.hsmart_l.area.set.base.L_BaseDvReportActivity;
import com.dorbevia.device.activity.hsmart_l.area.set.base.L_BaseDvSetActivity;
import com.dorbevia.device.activity.hsmart_l.area.set.base.L_BaseDvStateActivity;
import com.dorbevia.device.activity.hsmart_l.area.set.base.L_BaseHStateActivity;
import com.dorbevia.device.activity.hsmart_l.area.set.base.L_BaseManualActivity;
import com.dorbevia.device.activity.hsmart_l.area.set.base.L_BaseParamSetActivity;
import com.dorbevia.device.activity.hsmart_l.area.set.base.L_BaseReportActivity;
import com.dorbevia.device.activity.hsmart_l.area.set.base.L_BaseStateActivity;
import com.dorbevia.device.activity.hsmart_l.area.set.base.L_BaseTimeSetActivity;
import com.dorbevia.device.activity.hsmart_l.area.set.base.L_ControlAllActivity;
import com.dorbevia.device.activity.hsmart_l.area.set.child.L_CO2BaseSetActivity;
import com.dorbevia.device.activity.hsmart_l.area.set.child.L_GZBaseSetActivity;
import com.dorbevia.device.activity.hsmart_l.area.set.child.L_JBJConfigActivity;
import com.dorbevia.device.activity.hsmart_l.area.set.child.L_JWHsetActivity;
import com.dorbevia.device.activity.hsmart_l.area.set.child.L_JWsetActivity;
import com.dorbevia.device.activity.hsmart_l.area.set.child.L_JbjManualActivity;
import com.dorbevia.device.activity.hsmart_l.area.set.child.L_KCSetActivity;
import com.dorbevia.device.activity.hsmart_l.area.set.child.L_LMHSetActivity;
import com.dorbevia.device.activity.hsmart_l.area.set.child.L_LMSetActivity;
import com.dorbevia.device.activity.hsmart_l.area.set.child.L_MwHSetActivity;
import com.dorbevia.device.activity.hsmart_l.area.set.child.L_SDSetActivity;
import com.dorbevia.device.activity.hsmart_l.area.set.child.L_WDHSetActivity;
import com.dorbevia.device.activity.hsmart_l.area.set.child.L_WeatherReportActivity;
import com.dorbevia.device.activity.hsmart_l.area.set.child.L_ZDYCXBaseSetActivity;
import com.dorbevia.device.activity.hsmart_l.area.set.child.L_ZDYSetActivity;
import com.dorbevia.device.activity.hsmart_l.base.HSLite_BaseFragmentActivity;
import com.dorbevia.device.activity.hsmart_l.web.HSmartLWebActivity;
import com.dorbevia.device.activity.hsmart_litep16.HsmartLiteP16;
import com.dorbevia.device.activity.ismart_a.FmOrderActivity;
import com.dorbevia.device.activity.ismart_a.IProgramDetailActivity;
import com.dorbevia.device.activity.ismart_a.IRunProgramActivity;
import com.dorbevia.device.activity.ismart_a.IValveRecordActivity;
import com.dorbevia.device.activity.ismart_a.IZyggMainActivity;
import com.dorbevia.device.activity.ismart_a.base.IsBaseFragmentActivityNew;
import com.dorbevia.device.activity.ismart_a.base.IsBaseFragmentActivityOther;
import com.dorbevia.device.activity.ismart_a.web.ISmartWebActivity;
import com.dorbevia.device.activity.ismart_gw.web.ISmartGwWebActivity;
import com.dorbevia.device.activity.m_car.MCarWebActivity;
import com.dorbevia.device.activity.m_sensor.web.SensorWebActivity;
import com.dorbevia.device.activity.newmap.NewMapWebViewActivity;
import com.dorbevia.device.activity.newmap.camera.NewMapCameraActivity;
import com.dorbevia.device.activity.newmap.cq.NewMapBaseCqFragmentActivity;
import com.dorbevia.device.activity.newmap.dsmart.NewMapBaseDSmartFragmentActivity;
import com.dorbevia.device.activity.newmap.fismart.NewMapBaseFISmartFragmentActivity;
import com.dorbevia.device.activity.newmap.hsmart_a.A_NewMapBaseHSmartFragmentActivity;
import com.dorbevia.device.activity.newmap.hsmart_b.NewMapBaseHSmartFragmentActivity;
import com.dorbevia.device.activity.newmap.hsmart_l.L_NewMapBaseHSmartFragmentActivity;
import com.dorbevia.device.activity.newmap.ismart.NewMapBaseISmartFragmentActivity;
import com.dorbevia.device.activity.newmap.ismart_a.NewMapBaseISmartAFragmentActivity;
import com.dorbevia.device.activity.newmap.nsmart.NewMapBaseNSmartFragmentActivity;
import com.dorbevia.device.activity.newmap.qxz.NewMapBaseQxzFragmentActivity;
import com.dorbevia.device.activity.nsmart.NSDeviceStateActivity;
import com.dorbevia.device.activity.nsmart.NSLatitudeSetActivity;
import com.dorbevia.device.activity.nsmart.NSProgramDetailActivity;
import com.dorbevia.device.activity.nsmart.NSProgramRecordDetailActivity;
import com.dorbevia.device.activity.nsmart.NSRunProgramActivity;
import com.dorbevia.device.activity.nsmart.NSmartMainActivity;
import com.dorbevia.device.activity.nsmart.base.NSBaseFragmentActivity;
import com.dorbevia.device.activity.nsmart.base.NsBaseFragmentActivityNew;
import com.dorbevia.device.activity.nsmart.base.NsBaseFragmentActivityOther;
import com.dorbevia.device.activity.nsmart.web.NSmartWebActivity;
import com.dorbevia.device.activity.nsmart_aly_lite.web.NSmartLiteWebActivity;
import com.dorbevia.device.activity.qxz.QxzMainActivity;
import com.dorbevia.device.activity.qxz.web.MQxzWebActivity;
import com.dorbevia.device.activity.sf.AddFormulaActivity;
import com.dorbevia.device.activity.sf.IrrigationDetailActivity;
import com.dorbevia.device.activity.sf.IrrigationRecordActivity;
import com.dorbevia.device.activity.sf.SFDetailActivity;
import com.dorbevia.device.activity.sf.StorageTankActivity;
import com.dorbevia.device.activity.sf.TankChartActivity;
import com.dorbevia.device.activity.sf.ValveCombinationActivity;
import com.dorbevia.device.activity.soil.WebViewSoilActivity;
import com.dorbevia.device.activity.valve4g.Valve4GActivity;
import com.dorbevia.device.activity.valve4g_valve.Valve4GValveActivity;
import com.dorbevia.device.activity.valve4g_water.WaterValve4GActivity;
import com.dorbevia.device.activity.w_fismart.WFActivity;
import com.dorbevia.device.activity.xy.XyActivity;
import com.dorbevia.device.activity.zygg.ProgramDetailActivity;
import com.dorbevia.device.activity.zygg.RunProgramActivity;
import com.dorbevia.device.activity.zygg.ValveRecordActivity;
import com.dorbevia.device.activity.zygg.ZyggMainActivity;
import com.dorbevia.device.fragment.base.PhotoViewActivity;
import com.dorbevia.device.fragment.base.map.MapFragment;
import com.dorbevia.device.fragment.base.map.zygg.MapZyggAvtivity;
import com.dorbevia.device.fragment.base.newmap.NewMapParentFragment;

import java.util.Map;

/**
 * Holds no fields and no state, so its one method can run against any number of maps and always
 * puts the same 281 keys. The "device" at the end of the class name matches the group string
 * stored in every entry below.
 */
public class ARouter$$Group$$device implements IRouteGroup {
  /**
   * loadInto uses plain Map.put and never clears atlas. A key already present is replaced by the
   * new RouteMeta, every other key is left as it was, and a second call just re-puts the same
   * keys. A null atlas fails with a NullPointerException at the first put. Each extras table is an
   * anonymous HashMap subclass filled in an instance initializer. Because this is an instance
   * method, every such table keeps a reference to this group object. Passing null instead of a
   * table means the route declares no named extras.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteMeta.build takes, in order, the route kind, destination class, path, group, extras
    // table, a priority and one more int. Every entry passes -1 and Integer.MIN_VALUE for the last
    // two, so no route differs from another in those slots. The map key keeps the class name's
    // case, while the stored path is the same text lowercased, e.g.
    // "/device/A_Ap244DetailActivity" against "/device/a_ap244detailactivity". A get on atlas is
    // case-sensitive, so callers must use the key exactly as spelled. Across this file each extra
    // name keeps one code, with ChannelNo the only exception.
    atlas.put("/device/A_Ap244DetailActivity", RouteMeta.build(RouteType.ACTIVITY, A_Ap244DetailActivity.class, "/device/a_ap244detailactivity", "device", new java.util.HashMap<String, Integer>(){{put("dataIndex", 3); put("title", 8); put("getParamId22", 11); }}, -1, Integer.MIN_VALUE));
    // Same table as A_Ap244DetailActivity without getParamId22, so of the pair only the detail
    // route lists that extra. Ap244StateActivity and L_Ap244StateActivity repeat this two-extra
    // shape.
    atlas.put("/device/A_Ap244StateActivity", RouteMeta.build(RouteType.ACTIVITY, A_Ap244StateActivity.class, "/device/a_ap244stateactivity", "device", new java.util.HashMap<String, Integer>(){{put("dataIndex", 3); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // zone is the only extra. It carries code 3 in every route here that declares it, so a zone
    // read on this screen has the same declared kind on A_BaseSetActivity, A_BaseStateActivity and
    // the other zone-taking screens.
    atlas.put("/device/A_AreaDetailActivity", RouteMeta.build(RouteType.ACTIVITY, A_AreaDetailActivity.class, "/device/a_areadetailactivity", "device", new java.util.HashMap<String, Integer>(){{put("zone", 3); }}, -1, Integer.MIN_VALUE));
    // Declares kzIndex, title, type and getParamId22, the same four names and codes as
    // BaseAddDvActivity, C_BaseAddDvActivity and L_BaseAddDvActivity. Each entry builds its own
    // table, so editing one variant's extras leaves the others untouched, and keeping them aligned
    // is up to whoever edits them.
    atlas.put("/device/A_BaseAddDvActivity", RouteMeta.build(RouteType.ACTIVITY, A_BaseAddDvActivity.class, "/device/a_baseadddvactivity", "device", new java.util.HashMap<String, Integer>(){{put("kzIndex", 3); put("title", 8); put("type", 3); put("getParamId22", 11); }}, -1, Integer.MIN_VALUE));
    // Five extras: pageType, title, getParamId2, getParamId3 and getParamId21. BaseAlarmActivity
    // and L_BaseAlarmActivity match this, while C_BaseAlarmActivity adds getParamId1 as a sixth.
    // A_HAlarmActivity, despite the similar name, declares only title.
    atlas.put("/device/A_BaseAlarmActivity", RouteMeta.build(RouteType.ACTIVITY, A_BaseAlarmActivity.class, "/device/a_basealarmactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("title", 8); put("getParamId2", 11); put("getParamId3", 11); put("getParamId21", 11); }}, -1, Integer.MIN_VALUE));
    // Declares pageType, title, getParamId2 and getParamId3, the same as L_BaseConfigActivity.
    // BaseConfigActivity additionally lists getParamId8, so that extra is declared only for the
    // unprefixed config route.
    atlas.put("/device/A_BaseConfigActivity", RouteMeta.build(RouteType.ACTIVITY, A_BaseConfigActivity.class, "/device/a_baseconfigactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("title", 8); put("getParamId2", 11); put("getParamId3", 11); }}, -1, Integer.MIN_VALUE));
    // Nine extras: pageType, title and getParamId4, 5, 6, 7, 10, 11 and 21. The order of puts
    // inside the initializer is unsorted and carries no meaning, since a HashMap does not keep
    // insertion order. BaseDvConfigActivity and L_BaseDvConfigActivity declare the same nine, and
    // C_BaseDvConfigActivity adds getParamId1 for ten.
    atlas.put("/device/A_BaseDvConfigActivity", RouteMeta.build(RouteType.ACTIVITY, A_BaseDvConfigActivity.class, "/device/a_basedvconfigactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("getParamId6", 11); put("getParamId7", 11); put("title", 8); put("getParamId11", 11); put("getParamId4", 11); put("getParamId10", 11); put("getParamId21", 11); put("getParamId5", 11); }}, -1, Integer.MIN_VALUE));
    // Thirteen extras: pageType, zone, type, title and every getParamId from 4 through 12.
    // BaseDvReportActivity is identical, while L_BaseDvReportActivity adds getParamId13 for
    // fourteen.
    atlas.put("/device/A_BaseDvReportActivity", RouteMeta.build(RouteType.ACTIVITY, A_BaseDvReportActivity.class, "/device/a_basedvreportactivity", "device", new java.util.HashMap<String, Integer>(){{put("getParamId6", 11); put("getParamId7", 11); put("getParamId8", 11); put("getParamId9", 11); put("type", 3); put("title", 8); put("getParamId12", 11); put("getParamId11", 11); put("getParamId4", 11); put("getParamId10", 11); put("getParamId5", 11); put("pageType", 3); put("zone", 3); }}, -1, Integer.MIN_VALUE));
    // Declares pageType, getParamId7 and title. BaseDvSetActivity, C_BaseDvSetActivity and
    // L_BaseDvSetActivity share this three-extra table exactly.
    atlas.put("/device/A_BaseDvSetActivity", RouteMeta.build(RouteType.ACTIVITY, A_BaseDvSetActivity.class, "/device/a_basedvsetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("getParamId7", 11); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // Also thirteen extras, like A_BaseDvReportActivity, but a different set: this route lists
    // getParamId15 and getParamId21 and omits getParamId4 and getParamId5. BaseDvStateActivity and
    // C_BaseDvStateActivity match it, and L_BaseDvStateActivity adds getParamId13.
    atlas.put("/device/A_BaseDvStateActivity", RouteMeta.build(RouteType.ACTIVITY, A_BaseDvStateActivity.class, "/device/a_basedvstateactivity", "device", new java.util.HashMap<String, Integer>(){{put("getParamId6", 11); put("getParamId7", 11); put("getParamId15", 11); put("getParamId8", 11); put("getParamId9", 11); put("type", 3); put("title", 8); put("getParamId12", 11); put("getParamId11", 11); put("getParamId10", 11); put("getParamId21", 11); put("pageType", 3); put("zone", 3); }}, -1, Integer.MIN_VALUE));
    // Six extras: pageType, zone, title, getParamId2, getParamId3 and getParamId6.
    // BaseHStateActivity and L_BaseHStateActivity match, and the C_ family registers no
    // counterpart here.
    atlas.put("/device/A_BaseHStateActivity", RouteMeta.build(RouteType.ACTIVITY, A_BaseHStateActivity.class, "/device/a_basehstateactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("zone", 3); put("getParamId6", 11); put("title", 8); put("getParamId2", 11); put("getParamId3", 11); }}, -1, Integer.MIN_VALUE));
    // Declares zone, dvType, title and getParamId20. dvType and getParamId20 occur only on manual
    // routes: this one, BaseManualActivity, C_BaseManualActivity, L_BaseManualActivity and
    // L_JbjManualActivity.
    atlas.put("/device/A_BaseManualActivity", RouteMeta.build(RouteType.ACTIVITY, A_BaseManualActivity.class, "/device/a_basemanualactivity", "device", new java.util.HashMap<String, Integer>(){{put("zone", 3); put("dvType", 3); put("title", 8); put("getParamId20", 11); }}, -1, Integer.MIN_VALUE));
    // Declares pageType, title, getParamId8 and getParamId9. The same four appear on
    // BaseParamSetActivity, C_BaseParamSetActivity and L_BaseParamSetActivity.
    atlas.put("/device/A_BaseParamSetActivity", RouteMeta.build(RouteType.ACTIVITY, A_BaseParamSetActivity.class, "/device/a_baseparamsetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("getParamId8", 11); put("getParamId9", 11); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // titleType, always with code 3, appears only on this route, BaseReportActivity and
    // L_BaseReportActivity. It sits alongside pageType, title and getParamId2 to getParamId4.
    atlas.put("/device/A_BaseReportActivity", RouteMeta.build(RouteType.ACTIVITY, A_BaseReportActivity.class, "/device/a_basereportactivity", "device", new java.util.HashMap<String, Integer>(){{put("titleType", 3); put("pageType", 3); put("title", 8); put("getParamId2", 11); put("getParamId3", 11); put("getParamId4", 11); }}, -1, Integer.MIN_VALUE));
    // timeStr, coded 8 like title, is declared only by the four BaseSet routes (A_, C_, L_ and
    // unprefixed). Each of them also takes pageType, zone and title.
    atlas.put("/device/A_BaseSetActivity", RouteMeta.build(RouteType.ACTIVITY, A_BaseSetActivity.class, "/device/a_basesetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("zone", 3); put("timeStr", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // Nine extras: pageType, zone, title, getParamId1 to getParamId5 and getParamId13.
    // BaseStateActivity and C_BaseStateActivity match, while L_BaseStateActivity drops
    // getParamId13 and has eight.
    atlas.put("/device/A_BaseStateActivity", RouteMeta.build(RouteType.ACTIVITY, A_BaseStateActivity.class, "/device/a_basestateactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("getParamId1", 11); put("zone", 3); put("getParamId13", 11); put("title", 8); put("getParamId2", 11); put("getParamId3", 11); put("getParamId4", 11); put("getParamId5", 11); }}, -1, Integer.MIN_VALUE));
    // Declares pageType, title, getParamId1 and getParamId2. BaseTimeSetActivity and
    // L_BaseTimeSetActivity match, and the C_ family has no time-set route in this group.
    atlas.put("/device/A_BaseTimeSetActivity", RouteMeta.build(RouteType.ACTIVITY, A_BaseTimeSetActivity.class, "/device/a_basetimesetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("getParamId1", 11); put("title", 8); put("getParamId2", 11); }}, -1, Integer.MIN_VALUE));
    // Declares pageType, type, title and getParamId11. The sibling GZ routes keep the same shape
    // with getParamId10 instead, so in these tables only the numbered extra tells the two apart.
    atlas.put("/device/A_CO2BaseSetActivity", RouteMeta.build(RouteType.ACTIVITY, A_CO2BaseSetActivity.class, "/device/a_co2basesetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("type", 3); put("title", 8); put("getParamId11", 11); }}, -1, Integer.MIN_VALUE));
    // Declares title and getParamId22. This two-extra table is shared by the ConfigAP244,
    // ConfigAddDv16, ConfigAddDv and ConfigAddSN routes of the A_, L_ and unprefixed families.
    atlas.put("/device/A_ConfigAP244Activity", RouteMeta.build(RouteType.ACTIVITY, A_ConfigAP244Activity.class, "/device/a_configap244activity", "device", new java.util.HashMap<String, Integer>(){{put("title", 8); put("getParamId22", 11); }}, -1, Integer.MIN_VALUE));
    // Same two extras as A_ConfigAP244Activity. The digits in the key stay as digits in the
    // lowercased path, so "16" must appear in any caller's path.
    atlas.put("/device/A_ConfigAddDv16Activity", RouteMeta.build(RouteType.ACTIVITY, A_ConfigAddDv16Activity.class, "/device/a_configadddv16activity", "device", new java.util.HashMap<String, Integer>(){{put("title", 8); put("getParamId22", 11); }}, -1, Integer.MIN_VALUE));
    // Same pair again. The C_ family registers only two config routes of this kind,
    // C_ConfigAddDvActivity and C_ConfigAddSNActivity, both with this table.
    atlas.put("/device/A_ConfigAddDvActivity", RouteMeta.build(RouteType.ACTIVITY, A_ConfigAddDvActivity.class, "/device/a_configadddvactivity", "device", new java.util.HashMap<String, Integer>(){{put("title", 8); put("getParamId22", 11); }}, -1, Integer.MIN_VALUE));
    // The last of four A_ routes with exactly title and getParamId22. A_BaseAddDvActivity,
    // A_Ap244DetailActivity and A_ConfigAreaActivity also list getParamId22, but add other extras.
    atlas.put("/device/A_ConfigAddSNActivity", RouteMeta.build(RouteType.ACTIVITY, A_ConfigAddSNActivity.class, "/device/a_configaddsnactivity", "device", new java.util.HashMap<String, Integer>(){{put("title", 8); put("getParamId22", 11); }}, -1, Integer.MIN_VALUE));
    // Adds pageType to the config pair. ConfigAreaActivity and L_ConfigAreaActivity declare the
    // same three.
    atlas.put("/device/A_ConfigAreaActivity", RouteMeta.build(RouteType.ACTIVITY, A_ConfigAreaActivity.class, "/device/a_configareaactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("title", 8); put("getParamId22", 11); }}, -1, Integer.MIN_VALUE));
    // Same slots as A_CO2BaseSetActivity, but with getParamId10. GZBaseSetActivity and
    // L_GZBaseSetActivity use exactly this table.
    atlas.put("/device/A_GZBaseSetActivity", RouteMeta.build(RouteType.ACTIVITY, A_GZBaseSetActivity.class, "/device/a_gzbasesetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("type", 3); put("title", 8); put("getParamId10", 11); }}, -1, Integer.MIN_VALUE));
    // Declares only title, as HAlarmActivity and L_HAlarmActivity do. The extras that
    // A_BaseAlarmActivity declares are not declared here.
    atlas.put("/device/A_HAlarmActivity", RouteMeta.build(RouteType.ACTIVITY, A_HAlarmActivity.class, "/device/a_halarmactivity", "device", new java.util.HashMap<String, Integer>(){{put("title", 8); }}, -1, Integer.MIN_VALUE));
    // Declares getParamId13 and title. getParamId13 is shared by every HHF route, with the same
    // code on each. In the L_ family, which has no HHF routes, L_JBJConfigActivity carries this
    // exact table.
    atlas.put("/device/A_HHFConfigActivity", RouteMeta.build(RouteType.ACTIVITY, A_HHFConfigActivity.class, "/device/a_hhfconfigactivity", "device", new java.util.HashMap<String, Integer>(){{put("getParamId13", 11); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // Adds pageType and type to the HHF pair, for four extras. HHFDvReportActivity is identical.
    atlas.put("/device/A_HHFDvReportActivity", RouteMeta.build(RouteType.ACTIVITY, A_HHFDvReportActivity.class, "/device/a_hhfdvreportactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("getParamId13", 11); put("type", 3); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // Declares pageType, getParamId13 and title. A_HHFSetHActivity below has the same three, so
    // only the key tells the two routes apart.
    atlas.put("/device/A_HHFSetActivity", RouteMeta.build(RouteType.ACTIVITY, A_HHFSetActivity.class, "/device/a_hhfsetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("getParamId13", 11); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // Same table as A_HHFSetActivity. The H before "Activity" is the only difference in the path,
    // so a caller must match it exactly.
    atlas.put("/device/A_HHFSetHActivity", RouteMeta.build(RouteType.ACTIVITY, A_HHFSetHActivity.class, "/device/a_hhfsethactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("getParamId13", 11); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // null in the extras slot: this route declares no named extras. The same holds for every
    // HSmart chart and power-chart route here, while the data-state charts declare pageType.
    atlas.put("/device/A_HSmartChartActivity", RouteMeta.build(RouteType.ACTIVITY, A_HSmartChartActivity.class, "/device/a_hsmartchartactivity", "device", null, -1, Integer.MIN_VALUE));
    // pageType alone. Every HSmartDataStateChart route in the four families declares exactly this
    // one extra.
    atlas.put("/device/A_HSmartDataStateChartActivity", RouteMeta.build(RouteType.ACTIVITY, A_HSmartDataStateChartActivity.class, "/device/a_hsmartdatastatechartactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); }}, -1, Integer.MIN_VALUE));
    // The A_ family's main screen declares no extras, like HSmartMainActivity,
    // C_HSmartMainActivity and L_HSmartMainActivity.
    atlas.put("/device/A_HSmartMainActivity", RouteMeta.build(RouteType.ACTIVITY, A_HSmartMainActivity.class, "/device/a_hsmartmainactivity", "device", null, -1, Integer.MIN_VALUE));
    // No extras. The A_, L_ and unprefixed families each register a power chart; the C_ family
    // does not.
    atlas.put("/device/A_HSmartPowerChartActivity", RouteMeta.build(RouteType.ACTIVITY, A_HSmartPowerChartActivity.class, "/device/a_hsmartpowerchartactivity", "device", null, -1, Integer.MIN_VALUE));
    // Declares pageType, title and getParamId5. A_JWsetActivity has the same table. The lowercase
    // "set" in both keys must be matched exactly, since keys are case-sensitive.
    atlas.put("/device/A_JWHsetActivity", RouteMeta.build(RouteType.ACTIVITY, A_JWHsetActivity.class, "/device/a_jwhsetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("title", 8); put("getParamId5", 11); }}, -1, Integer.MIN_VALUE));
    // Shares its three extras with A_JWHsetActivity.
    atlas.put("/device/A_JWsetActivity", RouteMeta.build(RouteType.ACTIVITY, A_JWsetActivity.class, "/device/a_jwsetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("title", 8); put("getParamId5", 11); }}, -1, Integer.MIN_VALUE));
    // setType is declared only by the KC routes (A_, C_, L_, unprefixed and A_KcHSetActivity_web),
    // always with code 3. Each of them also takes pageType, title and getParamId4.
    atlas.put("/device/A_KCSetActivity", RouteMeta.build(RouteType.ACTIVITY, A_KCSetActivity.class, "/device/a_kcsetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("setType", 3); put("title", 8); put("getParamId4", 11); }}, -1, Integer.MIN_VALUE));
    // The only key with a "_web" suffix. It carries the same four-extra table as A_KCSetActivity
    // even though its class sits under a web package, and its path keeps the underscore when
    // lowercased.
    atlas.put("/device/A_KcHSetActivity_web", RouteMeta.build(RouteType.ACTIVITY, A_KcHSetActivity_web.class, "/device/a_kchsetactivity_web", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("setType", 3); put("title", 8); put("getParamId4", 11); }}, -1, Integer.MIN_VALUE));
    // Declares pageType, getParamId6 and title. A_LMSetActivity has the same table, as do the L_
    // and unprefixed LM pairs.
    atlas.put("/device/A_LMHSetActivity", RouteMeta.build(RouteType.ACTIVITY, A_LMHSetActivity.class, "/device/a_lmhsetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("getParamId6", 11); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // Identical to A_LMHSetActivity. The two routes differ only by the H in key and path.
    atlas.put("/device/A_LMSetActivity", RouteMeta.build(RouteType.ACTIVITY, A_LMSetActivity.class, "/device/a_lmsetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("getParamId6", 11); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // title is the only extra. Every LatitudeSet route in the group (A_, C_, L_, BW, DS, FI, NS
    // and unprefixed) declares just this.
    atlas.put("/device/A_LatitudeSetActivity", RouteMeta.build(RouteType.ACTIVITY, A_LatitudeSetActivity.class, "/device/a_latitudesetactivity", "device", new java.util.HashMap<String, Integer>(){{put("title", 8); }}, -1, Integer.MIN_VALUE));
    // Declares pageType, getParamId8 and title. MwHSet exists only in the A_ and L_ families here,
    // with matching tables.
    atlas.put("/device/A_MwHSetActivity", RouteMeta.build(RouteType.ACTIVITY, A_MwHSetActivity.class, "/device/a_mwhsetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("getParamId8", 11); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // index, title and type form the table shared by every NewMapBase…FragmentActivity route. Only
    // the Cq and Qxz ones add choseIndex.
    atlas.put("/device/A_NewMapBaseHSmartFragmentActivity", RouteMeta.build(RouteType.ACTIVITY, A_NewMapBaseHSmartFragmentActivity.class, "/device/a_newmapbasehsmartfragmentactivity", "device", new java.util.HashMap<String, Integer>(){{put("index", 3); put("title", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // Declares pageType, title and getParamId3. Each SDSet route in the A_, L_ and unprefixed
    // families uses this table.
    atlas.put("/device/A_SDSetActivity", RouteMeta.build(RouteType.ACTIVITY, A_SDSetActivity.class, "/device/a_sdsetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("title", 8); put("getParamId3", 11); }}, -1, Integer.MIN_VALUE));
    // Declares pageType, title and getParamId2, shared by the WDHSet routes of the A_, L_ and
    // unprefixed families.
    atlas.put("/device/A_WDHSetActivity", RouteMeta.build(RouteType.ACTIVITY, A_WDHSetActivity.class, "/device/a_wdhsetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("title", 8); put("getParamId2", 11); }}, -1, Integer.MIN_VALUE));
    // Declares pageType, title and getParamId21. getParamId21 also appears on the alarm, DvConfig
    // and DvState tables.
    atlas.put("/device/A_WeatherReportActivity", RouteMeta.build(RouteType.ACTIVITY, A_WeatherReportActivity.class, "/device/a_weatherreportactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("title", 8); put("getParamId21", 11); }}, -1, Integer.MIN_VALUE));
    // Declares pageType, type, title and getParamId15. The ZDYCX routes and the DvState routes are
    // the only ones that list getParamId15.
    atlas.put("/device/A_ZDYCXBaseSetActivity", RouteMeta.build(RouteType.ACTIVITY, A_ZDYCXBaseSetActivity.class, "/device/a_zdycxbasesetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("getParamId15", 11); put("type", 3); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // Declares pageType, title and getParamId12, repeated on the C_, L_ and unprefixed ZDYSet
    // routes.
    atlas.put("/device/A_ZDYSetActivity", RouteMeta.build(RouteType.ACTIVITY, A_ZDYSetActivity.class, "/device/a_zdysetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("title", 8); put("getParamId12", 11); }}, -1, Integer.MIN_VALUE));
    // Five extras: tankNum, position and type with code 3, and json and title with code 8. json
    // has code 8 on every route that declares it. StorageTankActivity declares tankNum and json
    // with these same codes.
    atlas.put("/device/AddFormulaActivity", RouteMeta.build(RouteType.ACTIVITY, AddFormulaActivity.class, "/device/addformulaactivity", "device", new java.util.HashMap<String, Integer>(){{put("tankNum", 3); put("json", 8); put("position", 3); put("title", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // No extras. Of the parameter screens in the same package, FanParam, HumidityParam and
    // ShadeParam take json. This one, CO2Param, FillLightParam, TemperatureParam and WindowParam
    // declare nothing.
    atlas.put("/device/AirPumpParamActivity", RouteMeta.build(RouteType.ACTIVITY, AirPumpParamActivity.class, "/device/airpumpparamactivity", "device", null, -1, Integer.MIN_VALUE));
    // Same three extras as A_Ap244DetailActivity and L_Ap244DetailActivity.
    atlas.put("/device/Ap244DetailActivity", RouteMeta.build(RouteType.ACTIVITY, Ap244DetailActivity.class, "/device/ap244detailactivity", "device", new java.util.HashMap<String, Integer>(){{put("dataIndex", 3); put("title", 8); put("getParamId22", 11); }}, -1, Integer.MIN_VALUE));
    // dataIndex and title only, matching the A_ and L_ state routes.
    atlas.put("/device/Ap244StateActivity", RouteMeta.build(RouteType.ACTIVITY, Ap244StateActivity.class, "/device/ap244stateactivity", "device", new java.util.HashMap<String, Integer>(){{put("dataIndex", 3); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // zone only, like the A_ and L_ area detail routes.
    atlas.put("/device/AreaDetailActivity", RouteMeta.build(RouteType.ACTIVITY, AreaDetailActivity.class, "/device/areadetailactivity", "device", new java.util.HashMap<String, Integer>(){{put("zone", 3); }}, -1, Integer.MIN_VALUE));
    // statusTopic (code 11) and eventType (code 3) appear on no other route in this group. title
    // and type complete the table.
    atlas.put("/device/BWBaseDVFragmentActivity", RouteMeta.build(RouteType.ACTIVITY, BWBaseDVFragmentActivity.class, "/device/bwbasedvfragmentactivity", "device", new java.util.HashMap<String, Integer>(){{put("statusTopic", 11); put("eventType", 3); put("title", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // Declares title and type, the exact table of the BW, CS16, DS, DsNew, DsOther, FI, FINew,
    // FIOther, HSA32, HSB32, HSLite, IsNew, IsOther, NsNew and NsOther base fragment shells.
    atlas.put("/device/BWBaseFragmentActivity", RouteMeta.build(RouteType.ACTIVITY, BWBaseFragmentActivity.class, "/device/bwbasefragmentactivity", "device", new java.util.HashMap<String, Integer>(){{put("title", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // title only, as on every other LatitudeSet route.
    atlas.put("/device/BWLatitudeSetActivity", RouteMeta.build(RouteType.ACTIVITY, BWLatitudeSetActivity.class, "/device/bwlatitudesetactivity", "device", new java.util.HashMap<String, Integer>(){{put("title", 8); }}, -1, Integer.MIN_VALUE));
    // No extras for the BW main screen.
    atlas.put("/device/BWMainActivity", RouteMeta.build(RouteType.ACTIVITY, BWMainActivity.class, "/device/bwmainactivity", "device", null, -1, Integer.MIN_VALUE));
    // Same four extras as A_BaseAddDvActivity.
    atlas.put("/device/BaseAddDvActivity", RouteMeta.build(RouteType.ACTIVITY, BaseAddDvActivity.class, "/device/baseadddvactivity", "device", new java.util.HashMap<String, Integer>(){{put("kzIndex", 3); put("title", 8); put("type", 3); put("getParamId22", 11); }}, -1, Integer.MIN_VALUE));
    // Same five extras as A_BaseAlarmActivity, without the getParamId1 that the C_ version adds.
    atlas.put("/device/BaseAlarmActivity", RouteMeta.build(RouteType.ACTIVITY, BaseAlarmActivity.class, "/device/basealarmactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("title", 8); put("getParamId2", 11); put("getParamId3", 11); put("getParamId21", 11); }}, -1, Integer.MIN_VALUE));
    // Five extras: the A_/L_ BaseConfig four plus getParamId8.
    atlas.put("/device/BaseConfigActivity", RouteMeta.build(RouteType.ACTIVITY, BaseConfigActivity.class, "/device/baseconfigactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("getParamId8", 11); put("title", 8); put("getParamId2", 11); put("getParamId3", 11); }}, -1, Integer.MIN_VALUE));
    // Same nine as A_BaseDvConfigActivity.
    atlas.put("/device/BaseDvConfigActivity", RouteMeta.build(RouteType.ACTIVITY, BaseDvConfigActivity.class, "/device/basedvconfigactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("getParamId6", 11); put("getParamId7", 11); put("title", 8); put("getParamId11", 11); put("getParamId4", 11); put("getParamId10", 11); put("getParamId21", 11); put("getParamId5", 11); }}, -1, Integer.MIN_VALUE));
    // Same thirteen as A_BaseDvReportActivity: getParamId4 through getParamId12 plus four named
    // extras.
    atlas.put("/device/BaseDvReportActivity", RouteMeta.build(RouteType.ACTIVITY, BaseDvReportActivity.class, "/device/basedvreportactivity", "device", new java.util.HashMap<String, Integer>(){{put("getParamId6", 11); put("getParamId7", 11); put("getParamId8", 11); put("getParamId9", 11); put("type", 3); put("title", 8); put("getParamId12", 11); put("getParamId11", 11); put("getParamId4", 11); put("getParamId10", 11); put("getParamId5", 11); put("pageType", 3); put("zone", 3); }}, -1, Integer.MIN_VALUE));
    // The shared three-extra DvSet table.
    atlas.put("/device/BaseDvSetActivity", RouteMeta.build(RouteType.ACTIVITY, BaseDvSetActivity.class, "/device/basedvsetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("getParamId7", 11); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // Same thirteen as A_BaseDvStateActivity, including getParamId15 and getParamId21.
    atlas.put("/device/BaseDvStateActivity", RouteMeta.build(RouteType.ACTIVITY, BaseDvStateActivity.class, "/device/basedvstateactivity", "device", new java.util.HashMap<String, Integer>(){{put("getParamId6", 11); put("getParamId7", 11); put("getParamId15", 11); put("getParamId8", 11); put("getParamId9", 11); put("type", 3); put("title", 8); put("getParamId12", 11); put("getParamId11", 11); put("getParamId10", 11); put("getParamId21", 11); put("pageType", 3); put("zone", 3); }}, -1, Integer.MIN_VALUE));
    // Seven extras, the largest shell table: ChannelNo, name, DeviceSerial and title with code 8,
    // and typeIndex, choseIndex and type with code 3. ChannelNo has code 8 here but code 3 on
    // NewMapCameraActivity, so the same name is declared with a different code depending on the
    // route. typeIndex and name appear nowhere else.
    atlas.put("/device/BaseFragmentActivityNew", RouteMeta.build(RouteType.ACTIVITY, BaseFragmentActivityNew.class, "/device/basefragmentactivitynew", "device", new java.util.HashMap<String, Integer>(){{put("ChannelNo", 8); put("typeIndex", 3); put("choseIndex", 3); put("name", 8); put("type", 3); put("DeviceSerial", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // type only, against BaseFragmentActivityNew's seven.
    atlas.put("/device/BaseFragmentActivityNew2", RouteMeta.build(RouteType.ACTIVITY, BaseFragmentActivityNew2.class, "/device/basefragmentactivitynew2", "device", new java.util.HashMap<String, Integer>(){{put("type", 3); }}, -1, Integer.MIN_VALUE));
    // Same six as A_BaseHStateActivity.
    atlas.put("/device/BaseHStateActivity", RouteMeta.build(RouteType.ACTIVITY, BaseHStateActivity.class, "/device/basehstateactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("zone", 3); put("getParamId6", 11); put("title", 8); put("getParamId2", 11); put("getParamId3", 11); }}, -1, Integer.MIN_VALUE));
    // The manual table of zone, dvType, title and getParamId20.
    atlas.put("/device/BaseManualActivity", RouteMeta.build(RouteType.ACTIVITY, BaseManualActivity.class, "/device/basemanualactivity", "device", new java.util.HashMap<String, Integer>(){{put("zone", 3); put("dvType", 3); put("title", 8); put("getParamId20", 11); }}, -1, Integer.MIN_VALUE));
    // The four-extra param-set table.
    atlas.put("/device/BaseParamSetActivity", RouteMeta.build(RouteType.ACTIVITY, BaseParamSetActivity.class, "/device/baseparamsetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("getParamId8", 11); put("getParamId9", 11); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // The report table, including titleType.
    atlas.put("/device/BaseReportActivity", RouteMeta.build(RouteType.ACTIVITY, BaseReportActivity.class, "/device/basereportactivity", "device", new java.util.HashMap<String, Integer>(){{put("titleType", 3); put("pageType", 3); put("title", 8); put("getParamId2", 11); put("getParamId3", 11); put("getParamId4", 11); }}, -1, Integer.MIN_VALUE));
    // The BaseSet table, including timeStr.
    atlas.put("/device/BaseSetActivity", RouteMeta.build(RouteType.ACTIVITY, BaseSetActivity.class, "/device/basesetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("zone", 3); put("timeStr", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // Nine extras, the same as A_BaseStateActivity, including getParamId13.
    atlas.put("/device/BaseStateActivity", RouteMeta.build(RouteType.ACTIVITY, BaseStateActivity.class, "/device/basestateactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("getParamId1", 11); put("zone", 3); put("getParamId13", 11); put("title", 8); put("getParamId2", 11); put("getParamId3", 11); put("getParamId4", 11); put("getParamId5", 11); }}, -1, Integer.MIN_VALUE));
    // The time-set table of pageType, title, getParamId1 and getParamId2.
    atlas.put("/device/BaseTimeSetActivity", RouteMeta.build(RouteType.ACTIVITY, BaseTimeSetActivity.class, "/device/basetimesetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("getParamId1", 11); put("title", 8); put("getParamId2", 11); }}, -1, Integer.MIN_VALUE));
    // No extras. This key is spelled "Bw" while the other BW routes use "BW", and keys match
    // case-sensitively.
    atlas.put("/device/BwActivity", RouteMeta.build(RouteType.ACTIVITY, BwActivity.class, "/device/bwactivity", "device", null, -1, Integer.MIN_VALUE));
    // UnitId and DisplayNo, both code 8, together with type and title. CarMainActivity,
    // CqMainActivity and CqOldMainActivity declare the same four.
    atlas.put("/device/BzMainActivity", RouteMeta.build(RouteType.ACTIVITY, BzMainActivity.class, "/device/bzmainactivity", "device", new java.util.HashMap<String, Integer>(){{put("UnitId", 8); put("DisplayNo", 8); put("type", 3); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // Same CO2 shape as A_CO2BaseSetActivity.
    atlas.put("/device/CO2BaseSetActivity", RouteMeta.build(RouteType.ACTIVITY, CO2BaseSetActivity.class, "/device/co2basesetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("type", 3); put("title", 8); put("getParamId11", 11); }}, -1, Integer.MIN_VALUE));
    // No extras.
    atlas.put("/device/CO2ParamActivity", RouteMeta.build(RouteType.ACTIVITY, CO2ParamActivity.class, "/device/co2paramactivity", "device", null, -1, Integer.MIN_VALUE));
    // Declares position, title, type and cqGetParamTopic. cqGetParamTopic, code 11, appears only
    // here.
    atlas.put("/device/CQBaseFragmentActivity", RouteMeta.build(RouteType.ACTIVITY, CQBaseFragmentActivity.class, "/device/cqbasefragmentactivity", "device", new java.util.HashMap<String, Integer>(){{put("position", 3); put("title", 8); put("type", 3); put("cqGetParamTopic", 11); }}, -1, Integer.MIN_VALUE));
    // The title-and-type shell table.
    atlas.put("/device/CS16_BaseFragmentActivity", RouteMeta.build(RouteType.ACTIVITY, CS16_BaseFragmentActivity.class, "/device/cs16_basefragmentactivity", "device", new java.util.HashMap<String, Integer>(){{put("title", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // Same four extras as the other BaseAddDv routes.
    atlas.put("/device/C_BaseAddDvActivity", RouteMeta.build(RouteType.ACTIVITY, C_BaseAddDvActivity.class, "/device/c_baseadddvactivity", "device", new java.util.HashMap<String, Integer>(){{put("kzIndex", 3); put("title", 8); put("type", 3); put("getParamId22", 11); }}, -1, Integer.MIN_VALUE));
    // Six extras: the five of A_BaseAlarmActivity plus getParamId1. In the C_ family, getParamId1
    // also appears on the DvConfig, State and CLSet routes.
    atlas.put("/device/C_BaseAlarmActivity", RouteMeta.build(RouteType.ACTIVITY, C_BaseAlarmActivity.class, "/device/c_basealarmactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("getParamId1", 11); put("title", 8); put("getParamId2", 11); put("getParamId3", 11); put("getParamId21", 11); }}, -1, Integer.MIN_VALUE));
    // Ten extras, one more than every other DvConfig route: getParamId1.
    atlas.put("/device/C_BaseDvConfigActivity", RouteMeta.build(RouteType.ACTIVITY, C_BaseDvConfigActivity.class, "/device/c_basedvconfigactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("getParamId1", 11); put("getParamId6", 11); put("getParamId7", 11); put("title", 8); put("getParamId11", 11); put("getParamId4", 11); put("getParamId10", 11); put("getParamId21", 11); put("getParamId5", 11); }}, -1, Integer.MIN_VALUE));
    // The three-extra DvSet table.
    atlas.put("/device/C_BaseDvSetActivity", RouteMeta.build(RouteType.ACTIVITY, C_BaseDvSetActivity.class, "/device/c_basedvsetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("getParamId7", 11); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // Same thirteen as A_BaseDvStateActivity.
    atlas.put("/device/C_BaseDvStateActivity", RouteMeta.build(RouteType.ACTIVITY, C_BaseDvStateActivity.class, "/device/c_basedvstateactivity", "device", new java.util.HashMap<String, Integer>(){{put("getParamId6", 11); put("getParamId7", 11); put("getParamId15", 11); put("getParamId8", 11); put("getParamId9", 11); put("type", 3); put("title", 8); put("getParamId12", 11); put("getParamId11", 11); put("getParamId10", 11); put("getParamId21", 11); put("pageType", 3); put("zone", 3); }}, -1, Integer.MIN_VALUE));
    // The shared manual table.
    atlas.put("/device/C_BaseManualActivity", RouteMeta.build(RouteType.ACTIVITY, C_BaseManualActivity.class, "/device/c_basemanualactivity", "device", new java.util.HashMap<String, Integer>(){{put("zone", 3); put("dvType", 3); put("title", 8); put("getParamId20", 11); }}, -1, Integer.MIN_VALUE));
    // The four-extra param-set table.
    atlas.put("/device/C_BaseParamSetActivity", RouteMeta.build(RouteType.ACTIVITY, C_BaseParamSetActivity.class, "/device/c_baseparamsetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("getParamId8", 11); put("getParamId9", 11); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // The BaseSet table with timeStr.
    atlas.put("/device/C_BaseSetActivity", RouteMeta.build(RouteType.ACTIVITY, C_BaseSetActivity.class, "/device/c_basesetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("zone", 3); put("timeStr", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // Nine extras matching A_BaseStateActivity, getParamId13 included.
    atlas.put("/device/C_BaseStateActivity", RouteMeta.build(RouteType.ACTIVITY, C_BaseStateActivity.class, "/device/c_basestateactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("getParamId1", 11); put("zone", 3); put("getParamId13", 11); put("title", 8); put("getParamId2", 11); put("getParamId3", 11); put("getParamId4", 11); put("getParamId5", 11); }}, -1, Integer.MIN_VALUE));
    // Declares pageType, getParamId1 and title. CLSet exists only in the C_ family.
    atlas.put("/device/C_CLSetActivity", RouteMeta.build(RouteType.ACTIVITY, C_CLSetActivity.class, "/device/c_clsetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("getParamId1", 11); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // The config pair, title and getParamId22.
    atlas.put("/device/C_ConfigAddDvActivity", RouteMeta.build(RouteType.ACTIVITY, C_ConfigAddDvActivity.class, "/device/c_configadddvactivity", "device", new java.util.HashMap<String, Integer>(){{put("title", 8); put("getParamId22", 11); }}, -1, Integer.MIN_VALUE));
    // Same pair as C_ConfigAddDvActivity.
    atlas.put("/device/C_ConfigAddSNActivity", RouteMeta.build(RouteType.ACTIVITY, C_ConfigAddSNActivity.class, "/device/c_configaddsnactivity", "device", new java.util.HashMap<String, Integer>(){{put("title", 8); put("getParamId22", 11); }}, -1, Integer.MIN_VALUE));
    // No extras, like the other HSmart chart routes.
    atlas.put("/device/C_HSmartChartActivity", RouteMeta.build(RouteType.ACTIVITY, C_HSmartChartActivity.class, "/device/c_hsmartchartactivity", "device", null, -1, Integer.MIN_VALUE));
    // pageType only.
    atlas.put("/device/C_HSmartDataStateChartActivity", RouteMeta.build(RouteType.ACTIVITY, C_HSmartDataStateChartActivity.class, "/device/c_hsmartdatastatechartactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); }}, -1, Integer.MIN_VALUE));
    // No extras.
    atlas.put("/device/C_HSmartMainActivity", RouteMeta.build(RouteType.ACTIVITY, C_HSmartMainActivity.class, "/device/c_hsmartmainactivity", "device", null, -1, Integer.MIN_VALUE));
    // The KC table, including setType.
    atlas.put("/device/C_KCSetActivity", RouteMeta.build(RouteType.ACTIVITY, C_KCSetActivity.class, "/device/c_kcsetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("setType", 3); put("title", 8); put("getParamId4", 11); }}, -1, Integer.MIN_VALUE));
    // title only.
    atlas.put("/device/C_LatitudeSetActivity", RouteMeta.build(RouteType.ACTIVITY, C_LatitudeSetActivity.class, "/device/c_latitudesetactivity", "device", new java.util.HashMap<String, Integer>(){{put("title", 8); }}, -1, Integer.MIN_VALUE));
    // The weather-report table with getParamId21.
    atlas.put("/device/C_WeatherReportActivity", RouteMeta.build(RouteType.ACTIVITY, C_WeatherReportActivity.class, "/device/c_weatherreportactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("title", 8); put("getParamId21", 11); }}, -1, Integer.MIN_VALUE));
    // The ZDYCX table with getParamId15.
    atlas.put("/device/C_ZDYCXBaseSetActivity", RouteMeta.build(RouteType.ACTIVITY, C_ZDYCXBaseSetActivity.class, "/device/c_zdycxbasesetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("getParamId15", 11); put("type", 3); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // The ZDYSet table with getParamId12.
    atlas.put("/device/C_ZDYSetActivity", RouteMeta.build(RouteType.ACTIVITY, C_ZDYSetActivity.class, "/device/c_zdysetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("title", 8); put("getParamId12", 11); }}, -1, Integer.MIN_VALUE));
    // Same four extras as BzMainActivity.
    atlas.put("/device/CarMainActivity", RouteMeta.build(RouteType.ACTIVITY, CarMainActivity.class, "/device/carmainactivity", "device", new java.util.HashMap<String, Integer>(){{put("UnitId", 8); put("DisplayNo", 8); put("type", 3); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // The unprefixed config routes share title and getParamId22, like their A_ and L_
    // counterparts.
    atlas.put("/device/ConfigAP244Activity", RouteMeta.build(RouteType.ACTIVITY, ConfigAP244Activity.class, "/device/configap244activity", "device", new java.util.HashMap<String, Integer>(){{put("title", 8); put("getParamId22", 11); }}, -1, Integer.MIN_VALUE));
    // Same pair, for the "16" variant.
    atlas.put("/device/ConfigAddDv16Activity", RouteMeta.build(RouteType.ACTIVITY, ConfigAddDv16Activity.class, "/device/configadddv16activity", "device", new java.util.HashMap<String, Integer>(){{put("title", 8); put("getParamId22", 11); }}, -1, Integer.MIN_VALUE));
    // Same pair again.
    atlas.put("/device/ConfigAddDvActivity", RouteMeta.build(RouteType.ACTIVITY, ConfigAddDvActivity.class, "/device/configadddvactivity", "device", new java.util.HashMap<String, Integer>(){{put("title", 8); put("getParamId22", 11); }}, -1, Integer.MIN_VALUE));
    // Same pair again.
    atlas.put("/device/ConfigAddSNActivity", RouteMeta.build(RouteType.ACTIVITY, ConfigAddSNActivity.class, "/device/configaddsnactivity", "device", new java.util.HashMap<String, Integer>(){{put("title", 8); put("getParamId22", 11); }}, -1, Integer.MIN_VALUE));
    // Config pair plus pageType.
    atlas.put("/device/ConfigAreaActivity", RouteMeta.build(RouteType.ACTIVITY, ConfigAreaActivity.class, "/device/configareaactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("title", 8); put("getParamId22", 11); }}, -1, Integer.MIN_VALUE));
    // UnitId, DisplayNo, type and title, as on BzMainActivity.
    atlas.put("/device/CqMainActivity", RouteMeta.build(RouteType.ACTIVITY, CqMainActivity.class, "/device/cqmainactivity", "device", new java.util.HashMap<String, Integer>(){{put("UnitId", 8); put("DisplayNo", 8); put("type", 3); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // type only. Every key here ending in "WebActivity" declares exactly this one extra.
    atlas.put("/device/CqMlWebActivity", RouteMeta.build(RouteType.ACTIVITY, CqMlWebActivity.class, "/device/cqmlwebactivity", "device", new java.util.HashMap<String, Integer>(){{put("type", 3); }}, -1, Integer.MIN_VALUE));
    // Same four as CqMainActivity.
    atlas.put("/device/CqOldMainActivity", RouteMeta.build(RouteType.ACTIVITY, CqOldMainActivity.class, "/device/cqoldmainactivity", "device", new java.util.HashMap<String, Integer>(){{put("UnitId", 8); put("DisplayNo", 8); put("type", 3); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // title only, unlike the four-extra CarMainActivity.
    atlas.put("/device/CustomCarMainActivity", RouteMeta.build(RouteType.ACTIVITY, CustomCarMainActivity.class, "/device/customcarmainactivity", "device", new java.util.HashMap<String, Integer>(){{put("title", 8); }}, -1, Integer.MIN_VALUE));
    // The title-and-type shell table.
    atlas.put("/device/DSBaseFragmentActivity", RouteMeta.build(RouteType.ACTIVITY, DSBaseFragmentActivity.class, "/device/dsbasefragmentactivity", "device", new java.util.HashMap<String, Integer>(){{put("title", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // title only. FIDeviceStateActivity, by contrast, declares nothing.
    atlas.put("/device/DSDeviceStateActivity", RouteMeta.build(RouteType.ACTIVITY, DSDeviceStateActivity.class, "/device/dsdevicestateactivity", "device", new java.util.HashMap<String, Integer>(){{put("title", 8); }}, -1, Integer.MIN_VALUE));
    // title only, as on each LatitudeSet route.
    atlas.put("/device/DSLatitudeSetActivity", RouteMeta.build(RouteType.ACTIVITY, DSLatitudeSetActivity.class, "/device/dslatitudesetactivity", "device", new java.util.HashMap<String, Integer>(){{put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/device/DSProgramDetailActivity", RouteMeta.build(RouteType.ACTIVITY, DSProgramDetailActivity.class, "/device/dsprogramdetailactivity", "device", new java.util.HashMap<String, Integer>(){{put("data", 11); put("position", 3); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // waterBean and title. NSProgramRecordDetailActivity matches, while
    // FIProgramRecordDetailActivity declares six.
    atlas.put("/device/DSProgramRecordDetailActivity", RouteMeta.build(RouteType.ACTIVITY, DSProgramRecordDetailActivity.class, "/device/dsprogramrecorddetailactivity", "device", new java.util.HashMap<String, Integer>(){{put("waterBean", 11); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/device/DSRunProgramActivity", RouteMeta.build(RouteType.ACTIVITY, DSRunProgramActivity.class, "/device/dsrunprogramactivity", "device", null, -1, Integer.MIN_VALUE));
    // No extras.
    atlas.put("/device/DSmartMainActivity", RouteMeta.build(RouteType.ACTIVITY, DSmartMainActivity.class, "/device/dsmartmainactivity", "device", null, -1, Integer.MIN_VALUE));
    // type only.
    atlas.put("/device/DSmartWebActivity", RouteMeta.build(RouteType.ACTIVITY, DSmartWebActivity.class, "/device/dsmartwebactivity", "device", new java.util.HashMap<String, Integer>(){{put("type", 3); }}, -1, Integer.MIN_VALUE));
    // The title-and-type shell table.
    atlas.put("/device/DsBaseFragmentActivityNew", RouteMeta.build(RouteType.ACTIVITY, DsBaseFragmentActivityNew.class, "/device/dsbasefragmentactivitynew", "device", new java.util.HashMap<String, Integer>(){{put("title", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // Same as DsBaseFragmentActivityNew.
    atlas.put("/device/DsBaseFragmentActivityOther", RouteMeta.build(RouteType.ACTIVITY, DsBaseFragmentActivityOther.class, "/device/dsbasefragmentactivityother", "device", new java.util.HashMap<String, Integer>(){{put("title", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // No extras.
    atlas.put("/device/DzcAlyActivity", RouteMeta.build(RouteType.ACTIVITY, DzcAlyActivity.class, "/device/dzcalyactivity", "device", null, -1, Integer.MIN_VALUE));
    // sensorId, code 8, is the only extra and appears on no other route.
    atlas.put("/device/ElectricityDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ElectricityDetailActivity.class, "/device/electricitydetailactivity", "device", new java.util.HashMap<String, Integer>(){{put("sensorId", 8); }}, -1, Integer.MIN_VALUE));
    // pageType only. SaveExcelActivity declares none.
    atlas.put("/device/ExcelHistoryActivity", RouteMeta.build(RouteType.ACTIVITY, ExcelHistoryActivity.class, "/device/excelhistoryactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); }}, -1, Integer.MIN_VALUE));
    // type only.
    atlas.put("/device/FCH3WebActivity", RouteMeta.build(RouteType.ACTIVITY, FCH3WebActivity.class, "/device/fch3webactivity", "device", new java.util.HashMap<String, Integer>(){{put("type", 3); }}, -1, Integer.MIN_VALUE));
    // type only.
    atlas.put("/device/FCHWebActivity", RouteMeta.build(RouteType.ACTIVITY, FCHWebActivity.class, "/device/fchwebactivity", "device", new java.util.HashMap<String, Integer>(){{put("type", 3); }}, -1, Integer.MIN_VALUE));
    // The title-and-type shell table.
    atlas.put("/device/FIBaseFragmentActivity", RouteMeta.build(RouteType.ACTIVITY, FIBaseFragmentActivity.class, "/device/fibasefragmentactivity", "device", new java.util.HashMap<String, Integer>(){{put("title", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // Same shell table.
    atlas.put("/device/FIBaseFragmentActivityNew", RouteMeta.build(RouteType.ACTIVITY, FIBaseFragmentActivityNew.class, "/device/fibasefragmentactivitynew", "device", new java.util.HashMap<String, Integer>(){{put("title", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // Same shell table.
    atlas.put("/device/FIBaseFragmentActivityOther", RouteMeta.build(RouteType.ACTIVITY, FIBaseFragmentActivityOther.class, "/device/fibasefragmentactivityother", "device", new java.util.HashMap<String, Integer>(){{put("title", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // No extras, while the DS and NS device-state routes declare title.
    atlas.put("/device/FIDeviceStateActivity", RouteMeta.build(RouteType.ACTIVITY, FIDeviceStateActivity.class, "/device/fidevicestateactivity", "device", null, -1, Integer.MIN_VALUE));
    // No extras.
    atlas.put("/device/FIFertilizerChatActivity", RouteMeta.build(RouteType.ACTIVITY, FIFertilizerChatActivity.class, "/device/fifertilizerchatactivity", "device", null, -1, Integer.MIN_VALUE));
    // Six extras: dataBean, valveList, param and fertChfg with code 11, position with code 3 and
    // title with code 8.
    atlas.put("/device/FIFormulaActivity", RouteMeta.build(RouteType.ACTIVITY, FIFormulaActivity.class, "/device/fiformulaactivity", "device", new java.util.HashMap<String, Integer>(){{put("dataBean", 11); put("valveList", 11); put("param", 11); put("position", 3); put("title", 8); put("fertChfg", 11); }}, -1, Integer.MIN_VALUE));
    // title only.
    atlas.put("/device/FILatitudeSetActivity", RouteMeta.build(RouteType.ACTIVITY, FILatitudeSetActivity.class, "/device/filatitudesetactivity", "device", new java.util.HashMap<String, Integer>(){{put("title", 8); }}, -1, Integer.MIN_VALUE));
    // Six extras. dataBean and valveList keep FIFormulaActivity's names and codes, while fwList
    // and lvList appear only here.
    atlas.put("/device/FIMotherTankChildActivity", RouteMeta.build(RouteType.ACTIVITY, FIMotherTankChildActivity.class, "/device/fimothertankchildactivity", "device", new java.util.HashMap<String, Integer>(){{put("dataBean", 11); put("fwList", 11); put("valveList", 11); put("lvList", 11); put("position", 3); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // Declares title and type.
    atlas.put("/device/FIProActivity", RouteMeta.build(RouteType.ACTIVITY, FIProActivity.class, "/device/fiproactivity", "device", new java.util.HashMap<String, Integer>(){{put("title", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // flag, size and position with code 3, and title with code 8. FIStorageProgramActivity,
    // IProgramDetailActivity and ProgramDetailActivity declare the same four.
    atlas.put("/device/FIProgramDetailActivity", RouteMeta.build(RouteType.ACTIVITY, FIProgramDetailActivity.class, "/device/fiprogramdetailactivity", "device", new java.util.HashMap<String, Integer>(){{put("flag", 3); put("size", 3); put("position", 3); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // Six extras: irriBean, waterBean and valveBean with code 11, type, title, and version with
    // code 8. IValveRecordActivity and ValveRecordActivity use the same three beans but have
    // programName in place of version.
    atlas.put("/device/FIProgramRecordDetailActivity", RouteMeta.build(RouteType.ACTIVITY, FIProgramRecordDetailActivity.class, "/device/fiprogramrecorddetailactivity", "device", new java.util.HashMap<String, Integer>(){{put("irriBean", 11); put("waterBean", 11); put("valveBean", 11); put("type", 3); put("title", 8); put("version", 8); }}, -1, Integer.MIN_VALUE));
    // type only, like IRunProgramActivity and RunProgramActivity.
    atlas.put("/device/FIRunValveProgramActivity", RouteMeta.build(RouteType.ACTIVITY, FIRunValveProgramActivity.class, "/device/firunvalveprogramactivity", "device", new java.util.HashMap<String, Integer>(){{put("type", 3); }}, -1, Integer.MIN_VALUE));
    // No extras.
    atlas.put("/device/FISmartMainActivity", RouteMeta.build(RouteType.ACTIVITY, FISmartMainActivity.class, "/device/fismartmainactivity", "device", null, -1, Integer.MIN_VALUE));
    // type only.
    atlas.put("/device/FISmartWebActivity", RouteMeta.build(RouteType.ACTIVITY, FISmartWebActivity.class, "/device/fismartwebactivity", "device", new java.util.HashMap<String, Integer>(){{put("type", 3); }}, -1, Integer.MIN_VALUE));
    // Same four extras as FIProgramDetailActivity.
    atlas.put("/device/FIStorageProgramActivity", RouteMeta.build(RouteType.ACTIVITY, FIStorageProgramActivity.class, "/device/fistorageprogramactivity", "device", new java.util.HashMap<String, Integer>(){{put("flag", 3); put("size", 3); put("position", 3); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // json only, code 8.
    atlas.put("/device/FanParamActivity", RouteMeta.build(RouteType.ACTIVITY, FanParamActivity.class, "/device/fanparamactivity", "device", new java.util.HashMap<String, Integer>(){{put("json", 8); }}, -1, Integer.MIN_VALUE));
    // type only.
    atlas.put("/device/FfbWebActivity", RouteMeta.build(RouteType.ACTIVITY, FfbWebActivity.class, "/device/ffbwebactivity", "device", new java.util.HashMap<String, Integer>(){{put("type", 3); }}, -1, Integer.MIN_VALUE));
    // No extras.
    atlas.put("/device/FillLightParamActivity", RouteMeta.build(RouteType.ACTIVITY, FillLightParamActivity.class, "/device/filllightparamactivity", "device", null, -1, Integer.MIN_VALUE));
    // getValveTopic, code 11, is the only extra and is unique to this route.
    atlas.put("/device/FmOrderActivity", RouteMeta.build(RouteType.ACTIVITY, FmOrderActivity.class, "/device/fmorderactivity", "device", new java.util.HashMap<String, Integer>(){{put("getValveTopic", 11); }}, -1, Integer.MIN_VALUE));
    // The GZ table with getParamId10.
    atlas.put("/device/GZBaseSetActivity", RouteMeta.build(RouteType.ACTIVITY, GZBaseSetActivity.class, "/device/gzbasesetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("type", 3); put("title", 8); put("getParamId10", 11); }}, -1, Integer.MIN_VALUE));
    // No extras.
    atlas.put("/device/GetWayActivity", RouteMeta.build(RouteType.ACTIVITY, GetWayActivity.class, "/device/getwayactivity", "device", null, -1, Integer.MIN_VALUE));
    // title only.
    atlas.put("/device/HAlarmActivity", RouteMeta.build(RouteType.ACTIVITY, HAlarmActivity.class, "/device/halarmactivity", "device", new java.util.HashMap<String, Integer>(){{put("title", 8); }}, -1, Integer.MIN_VALUE));
    // The HHF config pair, getParamId13 and title.
    atlas.put("/device/HHFConfigActivity", RouteMeta.build(RouteType.ACTIVITY, HHFConfigActivity.class, "/device/hhfconfigactivity", "device", new java.util.HashMap<String, Integer>(){{put("getParamId13", 11); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // Four extras: pageType, getParamId13, type and title.
    atlas.put("/device/HHFDvReportActivity", RouteMeta.build(RouteType.ACTIVITY, HHFDvReportActivity.class, "/device/hhfdvreportactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("getParamId13", 11); put("type", 3); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // Declares pageType, getParamId13 and title.
    atlas.put("/device/HHFSetActivity", RouteMeta.build(RouteType.ACTIVITY, HHFSetActivity.class, "/device/hhfsetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("getParamId13", 11); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // Same table as HHFSetActivity.
    atlas.put("/device/HHFSetHActivity", RouteMeta.build(RouteType.ACTIVITY, HHFSetHActivity.class, "/device/hhfsethactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("getParamId13", 11); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // No extras.
    atlas.put("/device/HKDetailActivity", RouteMeta.build(RouteType.ACTIVITY, HKDetailActivity.class, "/device/hkdetailactivity", "device", null, -1, Integer.MIN_VALUE));
    // The title-and-type shell table.
    atlas.put("/device/HSA32_BaseFragmentActivity", RouteMeta.build(RouteType.ACTIVITY, HSA32_BaseFragmentActivity.class, "/device/hsa32_basefragmentactivity", "device", new java.util.HashMap<String, Integer>(){{put("title", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // Same shell table.
    atlas.put("/device/HSB32_BaseFragmentActivity", RouteMeta.build(RouteType.ACTIVITY, HSB32_BaseFragmentActivity.class, "/device/hsb32_basefragmentactivity", "device", new java.util.HashMap<String, Integer>(){{put("title", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // Same shell table.
    atlas.put("/device/HSLite_BaseFragmentActivity", RouteMeta.build(RouteType.ACTIVITY, HSLite_BaseFragmentActivity.class, "/device/hslite_basefragmentactivity", "device", new java.util.HashMap<String, Integer>(){{put("title", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // type only.
    atlas.put("/device/HSmartAWebActivity", RouteMeta.build(RouteType.ACTIVITY, HSmartAWebActivity.class, "/device/hsmartawebactivity", "device", new java.util.HashMap<String, Integer>(){{put("type", 3); }}, -1, Integer.MIN_VALUE));
    // No extras.
    atlas.put("/device/HSmartChartActivity", RouteMeta.build(RouteType.ACTIVITY, HSmartChartActivity.class, "/device/hsmartchartactivity", "device", null, -1, Integer.MIN_VALUE));
    // pageType only.
    atlas.put("/device/HSmartDataStateChartActivity", RouteMeta.build(RouteType.ACTIVITY, HSmartDataStateChartActivity.class, "/device/hsmartdatastatechartactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); }}, -1, Integer.MIN_VALUE));
    // type only.
    atlas.put("/device/HSmartLWebActivity", RouteMeta.build(RouteType.ACTIVITY, HSmartLWebActivity.class, "/device/hsmartlwebactivity", "device", new java.util.HashMap<String, Integer>(){{put("type", 3); }}, -1, Integer.MIN_VALUE));
    // No extras.
    atlas.put("/device/HSmartMainActivity", RouteMeta.build(RouteType.ACTIVITY, HSmartMainActivity.class, "/device/hsmartmainactivity", "device", null, -1, Integer.MIN_VALUE));
    // No extras.
    atlas.put("/device/HSmartPowerChartActivity", RouteMeta.build(RouteType.ACTIVITY, HSmartPowerChartActivity.class, "/device/hsmartpowerchartactivity", "device", null, -1, Integer.MIN_VALUE));
    // type only.
    atlas.put("/device/HSmartWebActivity", RouteMeta.build(RouteType.ACTIVITY, HSmartWebActivity.class, "/device/hsmartwebactivity", "device", new java.util.HashMap<String, Integer>(){{put("type", 3); }}, -1, Integer.MIN_VALUE));
    // No extras. Like MapZyggAvtivity, A_KcHSetActivity_web and the two fragment routes, its key
    // does not end in "Activity".
    atlas.put("/device/HsmartLiteP16", RouteMeta.build(RouteType.ACTIVITY, HsmartLiteP16.class, "/device/hsmartlitep16", "device", null, -1, Integer.MIN_VALUE));
    // json only.
    atlas.put("/device/HumidityParamActivity", RouteMeta.build(RouteType.ACTIVITY, HumidityParamActivity.class, "/device/humidityparamactivity", "device", new java.util.HashMap<String, Integer>(){{put("json", 8); }}, -1, Integer.MIN_VALUE));
    // flag, size, position and title, as on FIProgramDetailActivity.
    atlas.put("/device/IProgramDetailActivity", RouteMeta.build(RouteType.ACTIVITY, IProgramDetailActivity.class, "/device/iprogramdetailactivity", "device", new java.util.HashMap<String, Integer>(){{put("flag", 3); put("size", 3); put("position", 3); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // type only.
    atlas.put("/device/IRunProgramActivity", RouteMeta.build(RouteType.ACTIVITY, IRunProgramActivity.class, "/device/irunprogramactivity", "device", new java.util.HashMap<String, Integer>(){{put("type", 3); }}, -1, Integer.MIN_VALUE));
    // type only.
    atlas.put("/device/ISmartGwWebActivity", RouteMeta.build(RouteType.ACTIVITY, ISmartGwWebActivity.class, "/device/ismartgwwebactivity", "device", new java.util.HashMap<String, Integer>(){{put("type", 3); }}, -1, Integer.MIN_VALUE));
    // type only.
    atlas.put("/device/ISmartWebActivity", RouteMeta.build(RouteType.ACTIVITY, ISmartWebActivity.class, "/device/ismartwebactivity", "device", new java.util.HashMap<String, Integer>(){{put("type", 3); }}, -1, Integer.MIN_VALUE));
    // Six extras, with programName (code 8) where FIProgramRecordDetailActivity has version.
    atlas.put("/device/IValveRecordActivity", RouteMeta.build(RouteType.ACTIVITY, IValveRecordActivity.class, "/device/ivalverecordactivity", "device", new java.util.HashMap<String, Integer>(){{put("irriBean", 11); put("waterBean", 11); put("programName", 8); put("valveBean", 11); put("type", 3); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // No extras.
    atlas.put("/device/IZyggMainActivity", RouteMeta.build(RouteType.ACTIVITY, IZyggMainActivity.class, "/device/izyggmainactivity", "device", null, -1, Integer.MIN_VALUE));
    // position (code 3) and isStart (code 0). Code 0 appears only here and on isDanDian in
    // SetDeviceTimeActivity.
    atlas.put("/device/IrrigationDetailActivity", RouteMeta.build(RouteType.ACTIVITY, IrrigationDetailActivity.class, "/device/irrigationdetailactivity", "device", new java.util.HashMap<String, Integer>(){{put("position", 3); put("isStart", 0); }}, -1, Integer.MIN_VALUE));
    // type only.
    atlas.put("/device/IrrigationRecordActivity", RouteMeta.build(RouteType.ACTIVITY, IrrigationRecordActivity.class, "/device/irrigationrecordactivity", "device", new java.util.HashMap<String, Integer>(){{put("type", 3); }}, -1, Integer.MIN_VALUE));
    // The title-and-type shell table.
    atlas.put("/device/IsBaseFragmentActivityNew", RouteMeta.build(RouteType.ACTIVITY, IsBaseFragmentActivityNew.class, "/device/isbasefragmentactivitynew", "device", new java.util.HashMap<String, Integer>(){{put("title", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // Same shell table.
    atlas.put("/device/IsBaseFragmentActivityOther", RouteMeta.build(RouteType.ACTIVITY, IsBaseFragmentActivityOther.class, "/device/isbasefragmentactivityother", "device", new java.util.HashMap<String, Integer>(){{put("title", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // The JW table with getParamId5.
    atlas.put("/device/JWHsetActivity", RouteMeta.build(RouteType.ACTIVITY, JWHsetActivity.class, "/device/jwhsetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("title", 8); put("getParamId5", 11); }}, -1, Integer.MIN_VALUE));
    // Same as JWHsetActivity.
    atlas.put("/device/JWsetActivity", RouteMeta.build(RouteType.ACTIVITY, JWsetActivity.class, "/device/jwsetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("title", 8); put("getParamId5", 11); }}, -1, Integer.MIN_VALUE));
    // The KC table with setType.
    atlas.put("/device/KCSetActivity", RouteMeta.build(RouteType.ACTIVITY, KCSetActivity.class, "/device/kcsetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("setType", 3); put("title", 8); put("getParamId4", 11); }}, -1, Integer.MIN_VALUE));
    // The LM table with getParamId6.
    atlas.put("/device/LMHSetActivity", RouteMeta.build(RouteType.ACTIVITY, LMHSetActivity.class, "/device/lmhsetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("getParamId6", 11); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // Same as LMHSetActivity.
    atlas.put("/device/LMSetActivity", RouteMeta.build(RouteType.ACTIVITY, LMSetActivity.class, "/device/lmsetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("getParamId6", 11); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // The Ap244 detail table: dataIndex, title and getParamId22.
    atlas.put("/device/L_Ap244DetailActivity", RouteMeta.build(RouteType.ACTIVITY, L_Ap244DetailActivity.class, "/device/l_ap244detailactivity", "device", new java.util.HashMap<String, Integer>(){{put("dataIndex", 3); put("title", 8); put("getParamId22", 11); }}, -1, Integer.MIN_VALUE));
    // dataIndex and title only.
    atlas.put("/device/L_Ap244StateActivity", RouteMeta.build(RouteType.ACTIVITY, L_Ap244StateActivity.class, "/device/l_ap244stateactivity", "device", new java.util.HashMap<String, Integer>(){{put("dataIndex", 3); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // zone only.
    atlas.put("/device/L_AreaDetailActivity", RouteMeta.build(RouteType.ACTIVITY, L_AreaDetailActivity.class, "/device/l_areadetailactivity", "device", new java.util.HashMap<String, Integer>(){{put("zone", 3); }}, -1, Integer.MIN_VALUE));
    // The shared BaseAddDv four.
    atlas.put("/device/L_BaseAddDvActivity", RouteMeta.build(RouteType.ACTIVITY, L_BaseAddDvActivity.class, "/device/l_baseadddvactivity", "device", new java.util.HashMap<String, Integer>(){{put("kzIndex", 3); put("title", 8); put("type", 3); put("getParamId22", 11); }}, -1, Integer.MIN_VALUE));
    // The five-extra alarm table, without getParamId1.
    atlas.put("/device/L_BaseAlarmActivity", RouteMeta.build(RouteType.ACTIVITY, L_BaseAlarmActivity.class, "/device/l_basealarmactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("title", 8); put("getParamId2", 11); put("getParamId3", 11); put("getParamId21", 11); }}, -1, Integer.MIN_VALUE));
    // No extras, unlike L_BaseManualActivity, which declares four.
    atlas.put("/device/L_BaseAllManualActivity", RouteMeta.build(RouteType.ACTIVITY, L_BaseAllManualActivity.class, "/device/l_baseallmanualactivity", "device", null, -1, Integer.MIN_VALUE));
    // Four extras, the same as A_BaseConfigActivity, without getParamId8.
    atlas.put("/device/L_BaseConfigActivity", RouteMeta.build(RouteType.ACTIVITY, L_BaseConfigActivity.class, "/device/l_baseconfigactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("title", 8); put("getParamId2", 11); put("getParamId3", 11); }}, -1, Integer.MIN_VALUE));
    // The nine-extra DvConfig table.
    atlas.put("/device/L_BaseDvConfigActivity", RouteMeta.build(RouteType.ACTIVITY, L_BaseDvConfigActivity.class, "/device/l_basedvconfigactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("getParamId6", 11); put("getParamId7", 11); put("title", 8); put("getParamId11", 11); put("getParamId4", 11); put("getParamId10", 11); put("getParamId21", 11); put("getParamId5", 11); }}, -1, Integer.MIN_VALUE));
    // Fourteen extras: the A_ report table plus getParamId13.
    atlas.put("/device/L_BaseDvReportActivity", RouteMeta.build(RouteType.ACTIVITY, L_BaseDvReportActivity.class, "/device/l_basedvreportactivity", "device", new java.util.HashMap<String, Integer>(){{put("getParamId6", 11); put("getParamId7", 11); put("getParamId8", 11); put("getParamId9", 11); put("getParamId13", 11); put("type", 3); put("title", 8); put("getParamId12", 11); put("getParamId11", 11); put("getParamId4", 11); put("getParamId10", 11); put("getParamId5", 11); put("pageType", 3); put("zone", 3); }}, -1, Integer.MIN_VALUE));
    // The three-extra DvSet table.
    atlas.put("/device/L_BaseDvSetActivity", RouteMeta.build(RouteType.ACTIVITY, L_BaseDvSetActivity.class, "/device/l_basedvsetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("getParamId7", 11); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // Fourteen extras: the A_ state table plus getParamId13.
    atlas.put("/device/L_BaseDvStateActivity", RouteMeta.build(RouteType.ACTIVITY, L_BaseDvStateActivity.class, "/device/l_basedvstateactivity", "device", new java.util.HashMap<String, Integer>(){{put("getParamId6", 11); put("getParamId7", 11); put("getParamId15", 11); put("getParamId8", 11); put("getParamId9", 11); put("getParamId13", 11); put("type", 3); put("title", 8); put("getParamId12", 11); put("getParamId11", 11); put("getParamId10", 11); put("getParamId21", 11); put("pageType", 3); put("zone", 3); }}, -1, Integer.MIN_VALUE));
    // The six-extra HState table.
    atlas.put("/device/L_BaseHStateActivity", RouteMeta.build(RouteType.ACTIVITY, L_BaseHStateActivity.class, "/device/l_basehstateactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("zone", 3); put("getParamId6", 11); put("title", 8); put("getParamId2", 11); put("getParamId3", 11); }}, -1, Integer.MIN_VALUE));
    // The shared manual table.
    atlas.put("/device/L_BaseManualActivity", RouteMeta.build(RouteType.ACTIVITY, L_BaseManualActivity.class, "/device/l_basemanualactivity", "device", new java.util.HashMap<String, Integer>(){{put("zone", 3); put("dvType", 3); put("title", 8); put("getParamId20", 11); }}, -1, Integer.MIN_VALUE));
    // The four-extra param-set table.
    atlas.put("/device/L_BaseParamSetActivity", RouteMeta.build(RouteType.ACTIVITY, L_BaseParamSetActivity.class, "/device/l_baseparamsetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("getParamId8", 11); put("getParamId9", 11); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // The report table with titleType.
    atlas.put("/device/L_BaseReportActivity", RouteMeta.build(RouteType.ACTIVITY, L_BaseReportActivity.class, "/device/l_basereportactivity", "device", new java.util.HashMap<String, Integer>(){{put("titleType", 3); put("pageType", 3); put("title", 8); put("getParamId2", 11); put("getParamId3", 11); put("getParamId4", 11); }}, -1, Integer.MIN_VALUE));
    // The BaseSet table with timeStr.
    atlas.put("/device/L_BaseSetActivity", RouteMeta.build(RouteType.ACTIVITY, L_BaseSetActivity.class, "/device/l_basesetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("zone", 3); put("timeStr", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // Eight extras: unlike the A_, C_ and unprefixed state routes, this one omits getParamId13.
    atlas.put("/device/L_BaseStateActivity", RouteMeta.build(RouteType.ACTIVITY, L_BaseStateActivity.class, "/device/l_basestateactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("getParamId1", 11); put("zone", 3); put("title", 8); put("getParamId2", 11); put("getParamId3", 11); put("getParamId4", 11); put("getParamId5", 11); }}, -1, Integer.MIN_VALUE));
    // The time-set table.
    atlas.put("/device/L_BaseTimeSetActivity", RouteMeta.build(RouteType.ACTIVITY, L_BaseTimeSetActivity.class, "/device/l_basetimesetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("getParamId1", 11); put("title", 8); put("getParamId2", 11); }}, -1, Integer.MIN_VALUE));
    // The CO2 table with getParamId11.
    atlas.put("/device/L_CO2BaseSetActivity", RouteMeta.build(RouteType.ACTIVITY, L_CO2BaseSetActivity.class, "/device/l_co2basesetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("type", 3); put("title", 8); put("getParamId11", 11); }}, -1, Integer.MIN_VALUE));
    // The config pair.
    atlas.put("/device/L_ConfigAP244Activity", RouteMeta.build(RouteType.ACTIVITY, L_ConfigAP244Activity.class, "/device/l_configap244activity", "device", new java.util.HashMap<String, Integer>(){{put("title", 8); put("getParamId22", 11); }}, -1, Integer.MIN_VALUE));
    // The config pair.
    atlas.put("/device/L_ConfigAddDv16Activity", RouteMeta.build(RouteType.ACTIVITY, L_ConfigAddDv16Activity.class, "/device/l_configadddv16activity", "device", new java.util.HashMap<String, Integer>(){{put("title", 8); put("getParamId22", 11); }}, -1, Integer.MIN_VALUE));
    // The config pair.
    atlas.put("/device/L_ConfigAddDvActivity", RouteMeta.build(RouteType.ACTIVITY, L_ConfigAddDvActivity.class, "/device/l_configadddvactivity", "device", new java.util.HashMap<String, Integer>(){{put("title", 8); put("getParamId22", 11); }}, -1, Integer.MIN_VALUE));
    // The config pair.
    atlas.put("/device/L_ConfigAddSNActivity", RouteMeta.build(RouteType.ACTIVITY, L_ConfigAddSNActivity.class, "/device/l_configaddsnactivity", "device", new java.util.HashMap<String, Integer>(){{put("title", 8); put("getParamId22", 11); }}, -1, Integer.MIN_VALUE));
    // Config pair plus pageType.
    atlas.put("/device/L_ConfigAreaActivity", RouteMeta.build(RouteType.ACTIVITY, L_ConfigAreaActivity.class, "/device/l_configareaactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("title", 8); put("getParamId22", 11); }}, -1, Integer.MIN_VALUE));
    // No extras.
    atlas.put("/device/L_ControlAllActivity", RouteMeta.build(RouteType.ACTIVITY, L_ControlAllActivity.class, "/device/l_controlallactivity", "device", null, -1, Integer.MIN_VALUE));
    // The GZ table with getParamId10.
    atlas.put("/device/L_GZBaseSetActivity", RouteMeta.build(RouteType.ACTIVITY, L_GZBaseSetActivity.class, "/device/l_gzbasesetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("type", 3); put("title", 8); put("getParamId10", 11); }}, -1, Integer.MIN_VALUE));
    // title only.
    atlas.put("/device/L_HAlarmActivity", RouteMeta.build(RouteType.ACTIVITY, L_HAlarmActivity.class, "/device/l_halarmactivity", "device", new java.util.HashMap<String, Integer>(){{put("title", 8); }}, -1, Integer.MIN_VALUE));
    // No extras.
    atlas.put("/device/L_HSmartChartActivity", RouteMeta.build(RouteType.ACTIVITY, L_HSmartChartActivity.class, "/device/l_hsmartchartactivity", "device", null, -1, Integer.MIN_VALUE));
    // pageType only.
    atlas.put("/device/L_HSmartDataStateChartActivity", RouteMeta.build(RouteType.ACTIVITY, L_HSmartDataStateChartActivity.class, "/device/l_hsmartdatastatechartactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); }}, -1, Integer.MIN_VALUE));
    // No extras.
    atlas.put("/device/L_HSmartMainActivity", RouteMeta.build(RouteType.ACTIVITY, L_HSmartMainActivity.class, "/device/l_hsmartmainactivity", "device", null, -1, Integer.MIN_VALUE));
    // No extras.
    atlas.put("/device/L_HSmartPowerChartActivity", RouteMeta.build(RouteType.ACTIVITY, L_HSmartPowerChartActivity.class, "/device/l_hsmartpowerchartactivity", "device", null, -1, Integer.MIN_VALUE));
    // Same getParamId13-and-title table as the HHFConfig routes.
    atlas.put("/device/L_JBJConfigActivity", RouteMeta.build(RouteType.ACTIVITY, L_JBJConfigActivity.class, "/device/l_jbjconfigactivity", "device", new java.util.HashMap<String, Integer>(){{put("getParamId13", 11); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // The JW table.
    atlas.put("/device/L_JWHsetActivity", RouteMeta.build(RouteType.ACTIVITY, L_JWHsetActivity.class, "/device/l_jwhsetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("title", 8); put("getParamId5", 11); }}, -1, Integer.MIN_VALUE));
    // Same JW table.
    atlas.put("/device/L_JWsetActivity", RouteMeta.build(RouteType.ACTIVITY, L_JWsetActivity.class, "/device/l_jwsetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("title", 8); put("getParamId5", 11); }}, -1, Integer.MIN_VALUE));
    // Same table as L_BaseManualActivity. The key spells "Jbj" while L_JBJConfigActivity spells
    // "JBJ", and both must be matched case for case.
    atlas.put("/device/L_JbjManualActivity", RouteMeta.build(RouteType.ACTIVITY, L_JbjManualActivity.class, "/device/l_jbjmanualactivity", "device", new java.util.HashMap<String, Integer>(){{put("zone", 3); put("dvType", 3); put("title", 8); put("getParamId20", 11); }}, -1, Integer.MIN_VALUE));
    // The KC table.
    atlas.put("/device/L_KCSetActivity", RouteMeta.build(RouteType.ACTIVITY, L_KCSetActivity.class, "/device/l_kcsetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("setType", 3); put("title", 8); put("getParamId4", 11); }}, -1, Integer.MIN_VALUE));
    // The LM table.
    atlas.put("/device/L_LMHSetActivity", RouteMeta.build(RouteType.ACTIVITY, L_LMHSetActivity.class, "/device/l_lmhsetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("getParamId6", 11); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // Same LM table.
    atlas.put("/device/L_LMSetActivity", RouteMeta.build(RouteType.ACTIVITY, L_LMSetActivity.class, "/device/l_lmsetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("getParamId6", 11); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // title only.
    atlas.put("/device/L_LatitudeSetActivity", RouteMeta.build(RouteType.ACTIVITY, L_LatitudeSetActivity.class, "/device/l_latitudesetactivity", "device", new java.util.HashMap<String, Integer>(){{put("title", 8); }}, -1, Integer.MIN_VALUE));
    // The MwH table, matching A_MwHSetActivity.
    atlas.put("/device/L_MwHSetActivity", RouteMeta.build(RouteType.ACTIVITY, L_MwHSetActivity.class, "/device/l_mwhsetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("getParamId8", 11); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // index, title and type.
    atlas.put("/device/L_NewMapBaseHSmartFragmentActivity", RouteMeta.build(RouteType.ACTIVITY, L_NewMapBaseHSmartFragmentActivity.class, "/device/l_newmapbasehsmartfragmentactivity", "device", new java.util.HashMap<String, Integer>(){{put("index", 3); put("title", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // The SD table with getParamId3.
    atlas.put("/device/L_SDSetActivity", RouteMeta.build(RouteType.ACTIVITY, L_SDSetActivity.class, "/device/l_sdsetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("title", 8); put("getParamId3", 11); }}, -1, Integer.MIN_VALUE));
    // The WDH table with getParamId2.
    atlas.put("/device/L_WDHSetActivity", RouteMeta.build(RouteType.ACTIVITY, L_WDHSetActivity.class, "/device/l_wdhsetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("title", 8); put("getParamId2", 11); }}, -1, Integer.MIN_VALUE));
    // The weather table with getParamId21.
    atlas.put("/device/L_WeatherReportActivity", RouteMeta.build(RouteType.ACTIVITY, L_WeatherReportActivity.class, "/device/l_weatherreportactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("title", 8); put("getParamId21", 11); }}, -1, Integer.MIN_VALUE));
    // The ZDYCX table with getParamId15.
    atlas.put("/device/L_ZDYCXBaseSetActivity", RouteMeta.build(RouteType.ACTIVITY, L_ZDYCXBaseSetActivity.class, "/device/l_zdycxbasesetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("getParamId15", 11); put("type", 3); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // The ZDYSet table with getParamId12.
    atlas.put("/device/L_ZDYSetActivity", RouteMeta.build(RouteType.ACTIVITY, L_ZDYSetActivity.class, "/device/l_zdysetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("title", 8); put("getParamId12", 11); }}, -1, Integer.MIN_VALUE));
    // title only.
    atlas.put("/device/LatitudeSetActivity", RouteMeta.build(RouteType.ACTIVITY, LatitudeSetActivity.class, "/device/latitudesetactivity", "device", new java.util.HashMap<String, Integer>(){{put("title", 8); }}, -1, Integer.MIN_VALUE));
    // type only.
    atlas.put("/device/MCarWebActivity", RouteMeta.build(RouteType.ACTIVITY, MCarWebActivity.class, "/device/mcarwebactivity", "device", new java.util.HashMap<String, Integer>(){{put("type", 3); }}, -1, Integer.MIN_VALUE));
    // type only.
    atlas.put("/device/MQxzWebActivity", RouteMeta.build(RouteType.ACTIVITY, MQxzWebActivity.class, "/device/mqxzwebactivity", "device", new java.util.HashMap<String, Integer>(){{put("type", 3); }}, -1, Integer.MIN_VALUE));
    // RouteType.FRAGMENT. In the routing library, a fragment route yields an instance of the class
    // rather than starting a screen. This and NewMapFragment are the only two non-activity
    // entries.
    atlas.put("/device/MapFragment", RouteMeta.build(RouteType.FRAGMENT, MapFragment.class, "/device/mapfragment", "device", null, -1, Integer.MIN_VALUE));
    // title and type, plus CAMERA_NO and DEVICE_SERIAL, both code 8. Extra names are matched
    // exactly, so these upper-case names do not line up with DeviceSerial or ChannelNo on other
    // routes. The key's "Avtivity" spelling must be used as written.
    atlas.put("/device/MapZyggAvtivity", RouteMeta.build(RouteType.ACTIVITY, MapZyggAvtivity.class, "/device/mapzyggavtivity", "device", new java.util.HashMap<String, Integer>(){{put("title", 8); put("type", 3); put("CAMERA_NO", 8); put("DEVICE_SERIAL", 8); }}, -1, Integer.MIN_VALUE));
    // time (code 8), title and type. time appears with code 8 on TankChartActivity as well.
    atlas.put("/device/NSBaseFragmentActivity", RouteMeta.build(RouteType.ACTIVITY, NSBaseFragmentActivity.class, "/device/nsbasefragmentactivity", "device", new java.util.HashMap<String, Integer>(){{put("time", 8); put("title", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // title only.
    atlas.put("/device/NSDeviceStateActivity", RouteMeta.build(RouteType.ACTIVITY, NSDeviceStateActivity.class, "/device/nsdevicestateactivity", "device", new java.util.HashMap<String, Integer>(){{put("title", 8); }}, -1, Integer.MIN_VALUE));
    // title only.
    atlas.put("/device/NSLatitudeSetActivity", RouteMeta.build(RouteType.ACTIVITY, NSLatitudeSetActivity.class, "/device/nslatitudesetactivity", "device", new java.util.HashMap<String, Integer>(){{put("title", 8); }}, -1, Integer.MIN_VALUE));
    // Same three extras as DSProgramDetailActivity.
    atlas.put("/device/NSProgramDetailActivity", RouteMeta.build(RouteType.ACTIVITY, NSProgramDetailActivity.class, "/device/nsprogramdetailactivity", "device", new java.util.HashMap<String, Integer>(){{put("data", 11); put("position", 3); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // Same two extras as DSProgramRecordDetailActivity.
    atlas.put("/device/NSProgramRecordDetailActivity", RouteMeta.build(RouteType.ACTIVITY, NSProgramRecordDetailActivity.class, "/device/nsprogramrecorddetailactivity", "device", new java.util.HashMap<String, Integer>(){{put("waterBean", 11); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // No extras.
    atlas.put("/device/NSRunProgramActivity", RouteMeta.build(RouteType.ACTIVITY, NSRunProgramActivity.class, "/device/nsrunprogramactivity", "device", null, -1, Integer.MIN_VALUE));
    // type only.
    atlas.put("/device/NSmartLiteWebActivity", RouteMeta.build(RouteType.ACTIVITY, NSmartLiteWebActivity.class, "/device/nsmartlitewebactivity", "device", new java.util.HashMap<String, Integer>(){{put("type", 3); }}, -1, Integer.MIN_VALUE));
    // No extras.
    atlas.put("/device/NSmartMainActivity", RouteMeta.build(RouteType.ACTIVITY, NSmartMainActivity.class, "/device/nsmartmainactivity", "device", null, -1, Integer.MIN_VALUE));
    // type only.
    atlas.put("/device/NSmartWebActivity", RouteMeta.build(RouteType.ACTIVITY, NSmartWebActivity.class, "/device/nsmartwebactivity", "device", new java.util.HashMap<String, Integer>(){{put("type", 3); }}, -1, Integer.MIN_VALUE));
    // iccid and dvNum, both code 8, and neither appears on any other route.
    atlas.put("/device/NetCardActivity", RouteMeta.build(RouteType.ACTIVITY, NetCardActivity.class, "/device/netcardactivity", "device", new java.util.HashMap<String, Integer>(){{put("iccid", 8); put("dvNum", 8); }}, -1, Integer.MIN_VALUE));
    // Adds choseIndex to index, title and type. choseIndex keeps code 3 here, on
    // NewMapBaseQxzFragmentActivity and on BaseFragmentActivityNew.
    atlas.put("/device/NewMapBaseCqFragmentActivity", RouteMeta.build(RouteType.ACTIVITY, NewMapBaseCqFragmentActivity.class, "/device/newmapbasecqfragmentactivity", "device", new java.util.HashMap<String, Integer>(){{put("choseIndex", 3); put("index", 3); put("title", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // index, title and type.
    atlas.put("/device/NewMapBaseDSmartFragmentActivity", RouteMeta.build(RouteType.ACTIVITY, NewMapBaseDSmartFragmentActivity.class, "/device/newmapbasedsmartfragmentactivity", "device", new java.util.HashMap<String, Integer>(){{put("index", 3); put("title", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // index, title and type.
    atlas.put("/device/NewMapBaseFISmartFragmentActivity", RouteMeta.build(RouteType.ACTIVITY, NewMapBaseFISmartFragmentActivity.class, "/device/newmapbasefismartfragmentactivity", "device", new java.util.HashMap<String, Integer>(){{put("index", 3); put("title", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // index, title and type.
    atlas.put("/device/NewMapBaseHSmartFragmentActivity", RouteMeta.build(RouteType.ACTIVITY, NewMapBaseHSmartFragmentActivity.class, "/device/newmapbasehsmartfragmentactivity", "device", new java.util.HashMap<String, Integer>(){{put("index", 3); put("title", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // index, title and type.
    atlas.put("/device/NewMapBaseISmartAFragmentActivity", RouteMeta.build(RouteType.ACTIVITY, NewMapBaseISmartAFragmentActivity.class, "/device/newmapbaseismartafragmentactivity", "device", new java.util.HashMap<String, Integer>(){{put("index", 3); put("title", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // index, title and type.
    atlas.put("/device/NewMapBaseISmartFragmentActivity", RouteMeta.build(RouteType.ACTIVITY, NewMapBaseISmartFragmentActivity.class, "/device/newmapbaseismartfragmentactivity", "device", new java.util.HashMap<String, Integer>(){{put("index", 3); put("title", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // index, title and type.
    atlas.put("/device/NewMapBaseNSmartFragmentActivity", RouteMeta.build(RouteType.ACTIVITY, NewMapBaseNSmartFragmentActivity.class, "/device/newmapbasensmartfragmentactivity", "device", new java.util.HashMap<String, Integer>(){{put("index", 3); put("title", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // choseIndex again, as on the Cq map route.
    atlas.put("/device/NewMapBaseQxzFragmentActivity", RouteMeta.build(RouteType.ACTIVITY, NewMapBaseQxzFragmentActivity.class, "/device/newmapbaseqxzfragmentactivity", "device", new java.util.HashMap<String, Integer>(){{put("choseIndex", 3); put("index", 3); put("title", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // ChannelNo has code 3 here, against code 8 on BaseFragmentActivityNew. title and DeviceSerial
    // keep code 8.
    atlas.put("/device/NewMapCameraActivity", RouteMeta.build(RouteType.ACTIVITY, NewMapCameraActivity.class, "/device/newmapcameraactivity", "device", new java.util.HashMap<String, Integer>(){{put("ChannelNo", 3); put("title", 8); put("DeviceSerial", 8); }}, -1, Integer.MIN_VALUE));
    // The key says NewMapFragment, but the destination class is NewMapParentFragment. Both the
    // stored path and lookups follow the key, so renaming the class would not change the path
    // callers use.
    atlas.put("/device/NewMapFragment", RouteMeta.build(RouteType.FRAGMENT, NewMapParentFragment.class, "/device/newmapfragment", "device", null, -1, Integer.MIN_VALUE));
    // No extras. Its key ends in "WebViewActivity", and unlike the "WebActivity" routes it
    // declares no type.
    atlas.put("/device/NewMapWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, NewMapWebViewActivity.class, "/device/newmapwebviewactivity", "device", null, -1, Integer.MIN_VALUE));
    // The title-and-type shell table.
    atlas.put("/device/NsBaseFragmentActivityNew", RouteMeta.build(RouteType.ACTIVITY, NsBaseFragmentActivityNew.class, "/device/nsbasefragmentactivitynew", "device", new java.util.HashMap<String, Integer>(){{put("title", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // Same shell table.
    atlas.put("/device/NsBaseFragmentActivityOther", RouteMeta.build(RouteType.ACTIVITY, NsBaseFragmentActivityOther.class, "/device/nsbasefragmentactivityother", "device", new java.util.HashMap<String, Integer>(){{put("title", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // photoViewBean, code 11, is the only extra.
    atlas.put("/device/PhotoViewActivity", RouteMeta.build(RouteType.ACTIVITY, PhotoViewActivity.class, "/device/photoviewactivity", "device", new java.util.HashMap<String, Integer>(){{put("photoViewBean", 11); }}, -1, Integer.MIN_VALUE));
    // flag, size, position and title.
    atlas.put("/device/ProgramDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ProgramDetailActivity.class, "/device/programdetailactivity", "device", new java.util.HashMap<String, Integer>(){{put("flag", 3); put("size", 3); put("position", 3); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // No extras.
    atlas.put("/device/QxzMainActivity", RouteMeta.build(RouteType.ACTIVITY, QxzMainActivity.class, "/device/qxzmainactivity", "device", null, -1, Integer.MIN_VALUE));
    // type only.
    atlas.put("/device/RunProgramActivity", RouteMeta.build(RouteType.ACTIVITY, RunProgramActivity.class, "/device/runprogramactivity", "device", new java.util.HashMap<String, Integer>(){{put("type", 3); }}, -1, Integer.MIN_VALUE));
    // The SD table.
    atlas.put("/device/SDSetActivity", RouteMeta.build(RouteType.ACTIVITY, SDSetActivity.class, "/device/sdsetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("title", 8); put("getParamId3", 11); }}, -1, Integer.MIN_VALUE));
    // No extras.
    atlas.put("/device/SFDetailActivity", RouteMeta.build(RouteType.ACTIVITY, SFDetailActivity.class, "/device/sfdetailactivity", "device", null, -1, Integer.MIN_VALUE));
    // No extras.
    atlas.put("/device/SaveExcelActivity", RouteMeta.build(RouteType.ACTIVITY, SaveExcelActivity.class, "/device/saveexcelactivity", "device", null, -1, Integer.MIN_VALUE));
    // type only.
    atlas.put("/device/SensorWebActivity", RouteMeta.build(RouteType.ACTIVITY, SensorWebActivity.class, "/device/sensorwebactivity", "device", new java.util.HashMap<String, Integer>(){{put("type", 3); }}, -1, Integer.MIN_VALUE));
    // Four extras: deviceType and serial with code 3, deviceActionWord with code 8 and isDanDian
    // with code 0.
    atlas.put("/device/SetDeviceTimeActivity", RouteMeta.build(RouteType.ACTIVITY, SetDeviceTimeActivity.class, "/device/setdevicetimeactivity", "device", new java.util.HashMap<String, Integer>(){{put("deviceType", 3); put("deviceActionWord", 8); put("serial", 3); put("isDanDian", 0); }}, -1, Integer.MIN_VALUE));
    // json only.
    atlas.put("/device/ShadeParamActivity", RouteMeta.build(RouteType.ACTIVITY, ShadeParamActivity.class, "/device/shadeparamactivity", "device", new java.util.HashMap<String, Integer>(){{put("json", 8); }}, -1, Integer.MIN_VALUE));
    // tankNum and json, the same names and codes as on AddFormulaActivity.
    atlas.put("/device/StorageTankActivity", RouteMeta.build(RouteType.ACTIVITY, StorageTankActivity.class, "/device/storagetankactivity", "device", new java.util.HashMap<String, Integer>(){{put("tankNum", 3); put("json", 8); }}, -1, Integer.MIN_VALUE));
    // time (code 8) and type.
    atlas.put("/device/TankChartActivity", RouteMeta.build(RouteType.ACTIVITY, TankChartActivity.class, "/device/tankchartactivity", "device", new java.util.HashMap<String, Integer>(){{put("time", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // No extras.
    atlas.put("/device/TemperatureParamActivity", RouteMeta.build(RouteType.ACTIVITY, TemperatureParamActivity.class, "/device/temperatureparamactivity", "device", null, -1, Integer.MIN_VALUE));
    // type only. Besides the three json screens, it is the only route of the same package that
    // declares an extra.
    atlas.put("/device/ThresholdSetActivity", RouteMeta.build(RouteType.ACTIVITY, ThresholdSetActivity.class, "/device/thresholdsetactivity", "device", new java.util.HashMap<String, Integer>(){{put("type", 3); }}, -1, Integer.MIN_VALUE));
    // No extras.
    atlas.put("/device/TimePeriodSetActivity", RouteMeta.build(RouteType.ACTIVITY, TimePeriodSetActivity.class, "/device/timeperiodsetactivity", "device", null, -1, Integer.MIN_VALUE));
    // No extras. None of the three 4G valve routes declares any.
    atlas.put("/device/Valve4GActivity", RouteMeta.build(RouteType.ACTIVITY, Valve4GActivity.class, "/device/valve4gactivity", "device", null, -1, Integer.MIN_VALUE));
    // No extras.
    atlas.put("/device/Valve4GValveActivity", RouteMeta.build(RouteType.ACTIVITY, Valve4GValveActivity.class, "/device/valve4gvalveactivity", "device", null, -1, Integer.MIN_VALUE));
    // position only.
    atlas.put("/device/ValveCombinationActivity", RouteMeta.build(RouteType.ACTIVITY, ValveCombinationActivity.class, "/device/valvecombinationactivity", "device", new java.util.HashMap<String, Integer>(){{put("position", 3); }}, -1, Integer.MIN_VALUE));
    // Same six extras as IValveRecordActivity.
    atlas.put("/device/ValveRecordActivity", RouteMeta.build(RouteType.ACTIVITY, ValveRecordActivity.class, "/device/valverecordactivity", "device", new java.util.HashMap<String, Integer>(){{put("irriBean", 11); put("waterBean", 11); put("programName", 8); put("valveBean", 11); put("type", 3); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // The WDH table.
    atlas.put("/device/WDHSetActivity", RouteMeta.build(RouteType.ACTIVITY, WDHSetActivity.class, "/device/wdhsetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("title", 8); put("getParamId2", 11); }}, -1, Integer.MIN_VALUE));
    // No extras.
    atlas.put("/device/WFActivity", RouteMeta.build(RouteType.ACTIVITY, WFActivity.class, "/device/wfactivity", "device", null, -1, Integer.MIN_VALUE));
    // No extras.
    atlas.put("/device/WaterValve4GActivity", RouteMeta.build(RouteType.ACTIVITY, WaterValve4GActivity.class, "/device/watervalve4gactivity", "device", null, -1, Integer.MIN_VALUE));
    // The weather table.
    atlas.put("/device/WeatherReportActivity", RouteMeta.build(RouteType.ACTIVITY, WeatherReportActivity.class, "/device/weatherreportactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("title", 8); put("getParamId21", 11); }}, -1, Integer.MIN_VALUE));
    // No extras.
    atlas.put("/device/WebViewDzcActivity", RouteMeta.build(RouteType.ACTIVITY, WebViewDzcActivity.class, "/device/webviewdzcactivity", "device", null, -1, Integer.MIN_VALUE));
    // No extras.
    atlas.put("/device/WebViewSoilActivity", RouteMeta.build(RouteType.ACTIVITY, WebViewSoilActivity.class, "/device/webviewsoilactivity", "device", null, -1, Integer.MIN_VALUE));
    // No extras.
    atlas.put("/device/WindowParamActivity", RouteMeta.build(RouteType.ACTIVITY, WindowParamActivity.class, "/device/windowparamactivity", "device", null, -1, Integer.MIN_VALUE));
    // url, code 8, is the only extra and appears on no other route.
    atlas.put("/device/XyActivity", RouteMeta.build(RouteType.ACTIVITY, XyActivity.class, "/device/xyactivity", "device", new java.util.HashMap<String, Integer>(){{put("url", 8); }}, -1, Integer.MIN_VALUE));
    // The ZDYCX table.
    atlas.put("/device/ZDYCXBaseSetActivity", RouteMeta.build(RouteType.ACTIVITY, ZDYCXBaseSetActivity.class, "/device/zdycxbasesetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("getParamId15", 11); put("type", 3); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // The ZDYSet table.
    atlas.put("/device/ZDYSetActivity", RouteMeta.build(RouteType.ACTIVITY, ZDYSetActivity.class, "/device/zdysetactivity", "device", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("title", 8); put("getParamId12", 11); }}, -1, Integer.MIN_VALUE));
    // The 281st and last put. The method returns nothing, so callers learn of these routes only by
    // reading atlas afterwards.
    atlas.put("/device/ZyggMainActivity", RouteMeta.build(RouteType.ACTIVITY, ZyggMainActivity.class, "/device/zyggmainactivity", "device", null, -1, Integer.MIN_VALUE));
  }
}
