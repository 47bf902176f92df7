/*
 * Shows a settings screen for the BmsDevice registered under BmsDevice.macAddress and sends it
 * calibration, sleep-time, capacity and reset commands. A Handler loop sends a status query every
 * 1200 ms. For the first three rounds after start, or after a setting is sent, it also sends a
 * settings query. The device callback then redraws the displayed current, sleep time and
 * capacities. Each command path pauses the loop, sends the command after 100 ms and restarts
 * polling at 1000 ms, while the shared dialog and messageDialog fields are closed by the callback
 * when a reply reports success.
 */
package com.vellenia.sbs_bms.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.vellenia.blelibrary.DeviceConnectedBus;
import com.vellenia.sbs_bms.R;
import com.vellenia.sbs_bms.base.BaseActivity;
import com.vellenia.sbs_bms.bean.BmsDevice;
import com.vellenia.sbs_bms.bean.BmsDeviceState;
import com.vellenia.sbs_bms.databinding.ActivitySettingBaseBinding;
import com.vellenia.sbs_bms.dialog.MessageDialog;
import com.vellenia.sbs_bms.dialog.SettingInputDialog;
import com.vellenia.sbs_bms.utils.NumberUtil;
import com.vellenia.sbs_bms.view.CenterImageSpan;
import com.vellenia.sbs_bms.view.SettingItemView;

public class SettingBaseActivity extends BaseActivity implements View.OnClickListener {
    ActivitySettingBaseBinding binding;
    /**
     * Stays null when no device is registered under the static macAddress; onCreate then finishes,
     * and the click paths check it again before sending anything.
     */
    BmsDevice bmsDevice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingBaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.more_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingBaseActivity.this, CmdLogActivity.class);
                startActivity(intent);
            }
        });
        // The lookup happens before the callback and the first poll are set up, so when it fails
        // the method returns early and the polling loop is never started.
        bmsDevice = (BmsDevice) DeviceConnectedBus.getInstance(getApplication()).getDevice(BmsDevice.macAddress);
        if (bmsDevice == null) {
            Toast.makeText(SettingBaseActivity.this, getString(R.string.device_unlink), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Every update from the device arrives through this callback. Only paramsBack,
        // sendSettingBack and settingBack do anything here; they read fresh values from
        // getBmsDeviceState rather than from arguments.
        bmsDevice.setBmsBleCallback(new BmsDevice.BmsBleCallback() {
            @Override
            public void paramsBack() {
                if (bmsDevice != null) {
                    // Redraws only the current row, using the state's curr_MA formatted by
                    // NumberUtil.float2 with the unit A.
                    binding.aZeroStaticValue.setValue(NumberUtil.float2(bmsDevice.getBmsDeviceState().curr_MA), "A");
                }
            }

            @Override
            public void sendSettingBack(boolean success, String order, String result) {
                // For these three order codes, any queued poll is removed and one is queued 200 ms
                // out. The reply is then followed quickly by a fresh status query instead of
                // waiting up to 1200 ms, and at most one poll message stays queued.
                if ("B5".equals(order) || "E0".equals(order) || "E1".equals(order)) {
                    handler.removeMessages(0);
                    handler.sendEmptyMessageDelayed(0, 200);
                }
                // A successful reply closes whichever input or message dialog is open and nulls
                // the field, so the guards in showSleepTimeDialog, showDynamic and
                // showMessageDialog let the next dialog open.
                if (success) {
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                    if (messageDialog != null) {
                        messageDialog.dismiss();
                        messageDialog = null;
                    }
                }
                // Order DA with result 00 also closes both dialogs, then after 500 ms opens a
                // message dialog with the reset_dailog_fail_message text and a warning icon.
                if ("DA".equals(order) && "00".equals(result)) {
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                    if (messageDialog != null) {
                        messageDialog.dismiss();
                        messageDialog = null;
                    }
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            String s = getString(R.string.reset_dailog_fail_message);
                            SpannableString span = new SpannableString(s);
                            Bitmap img = BitmapFactory.decodeResource(getResources(), R.mipmap.warn);
                            CenterImageSpan imageSpan = new CenterImageSpan(SettingBaseActivity.this, img, -1 * 1000);
                            Log.e("TAG", "onClick s.indexOf() : " + s.indexOf("~") + "~" + (s.indexOf("~") + 2));
                            // The icon replaces the two characters starting at the first "~", so
                            // the string resource must contain a "~" followed by at least one more
                            // character.
                            span.setSpan(imageSpan, s.indexOf("~"), s.indexOf("~") + 2, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                            // No plain message is passed, only the span. The button just dismisses
                            // the dialog and sends no command.
                            messageDialog = new MessageDialog(SettingBaseActivity.this, "", null, span, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    messageDialog.dismiss();
                                }
                            }, false);

                            messageDialog.show();
                        }
                    }, 500);
                }
            }

            @Override
            public void nameBack() {

            }

            @Override
            public void pwdUpdate(boolean success, int type) {

            }

            @Override
            public void pwdCheck(boolean success) {

            }

            @Override
            public void settingBack() {
                if (bmsDevice != null) {
                    // A powerMode of 0 is shown as "--" with no unit; any other value is shown as
                    // a number of minutes.
                    if (bmsDevice.getBmsDeviceState().powerMode == 0) {
                        binding.seelpTime.setValue("--", "");
                    } else {
                        binding.seelpTime.setValue(bmsDevice.getBmsDeviceState().powerMode, "mins");
                    }
                    BmsDeviceState state = bmsDevice.getBmsDeviceState();
                    // Both capacity rows are redrawn from the same state snapshot, sheJi_MAH for
                    // item_ah_sj and full_MAH for item_ah_cm.
                    binding.itemAhSj.setValue(NumberUtil.float2(state.sheJi_MAH), "AH");
                    binding.itemAhCm.setValue(NumberUtil.float2(state.full_MAH), "AH");
                }
            }

            @Override
            public void singleBack() {

            }

            @Override
            public void ptetectionStatusBack() {

            }
        });
        // Starts the polling loop 100 ms after setup; handleMessage then keeps it going by
        // re-queueing itself.
        handler.sendEmptyMessageDelayed(0, 100);

        // The zero-current row is display only; its value comes from paramsBack.
        binding.aZeroStaticValue.setImgSee(false);
        binding.aZeroStatic.setOnClickListener(this);
        binding.aJiaozhunCd.setOnClickListener(this);
        binding.aJiaozhunFd.setOnClickListener(this);
        binding.seelpTime.setOnClickListener(this);
        // The two capacity rows go through itemViewOnclick and the input dialog path rather than
        // this activity's onClick.
        binding.itemAhCm.setOnClickListener(itemViewOnclick);
        binding.itemAhSj.setOnClickListener(itemViewOnclick);
        binding.guoliuReset.setOnClickListener(this);
        binding.storeOnoff.setOnClickListener(this);
        binding.resetOnoff.setOnClickListener(this);
        binding.resetFactory.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every pending poll message and posted runnable, so no delayed command or query
        // runs after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Counts the settings queries sent since the last reset. Zeroing it after a setting is written
     * makes the next three polls re-read the settings.
     */
    private int querySettingTims = 0;

    // Polls the device status periodically; settings are queried only for the first few rounds.
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each round sends a status query, waits 100 ms, sends a settings query while the
            // count is below 3, then queues the next round. For example, from a count of 0, rounds
            // one to three include a settings query and round four onward sends status only.
            if (msg.what == 0) {
                try {
                    if (bmsDevice != null) {
                        bmsDevice.sendDataQueryStatue(null);
                        try {
                            Thread.sleep(100);
                        } catch (Exception e) {
                        }
                        if (querySettingTims < 3) {
                            querySettingTims++;
                            bmsDevice.sendDataQuerySetting(null);
                        }
                    }
                    // The next round is queued even when bmsDevice is null, so the loop keeps
                    // ticking until onDestroy clears it.
                    handler.sendEmptyMessageDelayed(0, 1200);
                } catch (Exception e) {
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Every button needs a device. Without one a toast is shown and no dialog opens.
        if (bmsDevice == null) {
            Toast.makeText(SettingBaseActivity.this, getString(R.string.device_unlink), Toast.LENGTH_SHORT).show();
            return;
        }
        int id = v.getId();
        if (id == R.id.a_zero_static) {
            // Zero-current calibration takes no value; the command is sent only after the user
            // confirms the dialog.
            showMessageDialog(getString(R.string.a_zero_static), new MessageDialogSureCmdLogic() {
                @Override
                public void logicCall() {
                    bmsDevice.sendDataJiaozhunA(null);
                }
            });
        } else if (id == R.id.a_jiaozhun_cd) {
            // true opens the charge calibration input (0 to 500 A) and false opens the discharge
            // one (-500 to 0 A).
            showDynamic(true);
        } else if (id == R.id.a_jiaozhun_fd) {
            showDynamic(false);
        } else if (id == R.id.item_ah_sj || id == R.id.item_ah_cm) {
        } else if (id == R.id.seelp_time) {
            showSleepTimeDialog();
        } else if (id == R.id.guoliu_reset) {
            String s = getString(R.string.reset_dailog_message);
            // The confirmation text depends on the state's SOCC flag; both choices send the same
            // reset command.
            showMessageDialog(bmsDevice.getBmsDeviceState().SOCC ? getString(R.string.reset_dailog_message_socc) : s, new MessageDialogSureCmdLogic() {
                @Override
                public void logicCall() {
                    // The flag is cleared just before the reset command is sent.
                    resetSocReceived = false;
                    bmsDevice.sendDataResetSoc(null);
                }
            });
        } else if (id == R.id.store_onoff) {
            String s = getString(R.string.store_onoff_msg);
            // Builds the same "~" icon span as the DA reply, here from store_onoff_msg, and shows
            // it in place of a plain message.
            SpannableString span = new SpannableString(s);
            Bitmap img = BitmapFactory.decodeResource(getResources(), R.mipmap.warn);
            CenterImageSpan imageSpan = new CenterImageSpan(this, img, -1 * 1000);
            Log.e("TAG", "onClick s.indexOf() : " + s.indexOf("~") + "~" + (s.indexOf("~") + 2));
            span.setSpan(imageSpan, s.indexOf("~"), s.indexOf("~") + 2, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            showMessageDialog(null, span, new MessageDialogSureCmdLogic() {
                @Override
                public void logicCall() {
                    bmsDevice.sendDataStoreOnOff(null);
                }
            });
        } else if (id == R.id.reset_onoff) {
            String s = getString(R.string.reset_onoff_msg);
            showMessageDialog(s, new MessageDialogSureCmdLogic() {
                @Override
                public void logicCall() {
                    bmsDevice.sendDataResetOnOff(null);
                }
            });
        } else if (id == R.id.reset_factory) {
            String s = getString(R.string.reset_factory_msg);
            showMessageDialog(s, new MessageDialogSureCmdLogic() {
                @Override
                public void logicCall() {
                    bmsDevice.sendDataResetFactory(null);
                    // After a factory reset the settings queries start over, so the next three
                    // polls read back the new values.
                    querySettingTims = 0;
                }
            });
        }
    }

    /**
     * Holds the command to send once the user confirms a message dialog.
     */
    interface MessageDialogSureCmdLogic {
        void logicCall();
    }

    /**
     * Plain-text variant that shows no span.
     */
    private void showMessageDialog(String msg, MessageDialogSureCmdLogic cmd) {
        showMessageDialog(msg, null, cmd);
    }

    /**
     * Shared with sendSettingBack, which dismisses and nulls it on a successful reply.
     */
    MessageDialog messageDialog;

    private void showMessageDialog(String msg, SpannableString spannableStringBuilder, MessageDialogSureCmdLogic cmd) {
        // Only one message dialog is shown at a time; a request that arrives while one is showing
        // is dropped without sending anything.
        if (messageDialog != null && messageDialog.isShowing()) {
            return;
        }
        // On confirm, polling is paused, the command runs 100 ms later and polling restarts at
        // 1000 ms. The gap keeps the command from going out right beside a status or settings
        // query.
        messageDialog = new MessageDialog(SettingBaseActivity.this, "", msg, spannableStringBuilder, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bmsDevice != null) {
                    handler.removeMessages(0);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (cmd != null) {
                                cmd.logicCall();
                            }
                        }
                    }, 100);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Clears any poll queued in the meantime, for example by
                            // sendSettingBack, before starting a new one, so only one poll chain
                            // runs.
                            handler.removeMessages(0);
                            handler.sendEmptyMessage(0);
                        }
                    }, 1000);
                }
            }
        });

        messageDialog.show();
    }

    private void showSleepTimeDialog() {
        // A non-null dialog means an input dialog is already open, so a second tap does nothing.
        if (dialog != null) return;
        String title = getString(R.string.seelp_time);
        // Accepts 10 to 9999 minutes; the same limits are checked again when the user confirms.
        dialog = new SettingInputDialog(SettingBaseActivity.this, title, false, "10mins~9999mins", 10, 9999, true);
        dialog.setSureOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm button is disabled for 1000 ms, so rapid taps cannot queue the
                // command several times.
                v.setClickable(false);
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        v.setClickable(true);
                    }
                }, 1000);
                // Empty or non-numeric text fails to parse and shows a toast; the dialog stays
                // open for another try.
                String str = dialog.inputET.getText().toString();
                int realDelayTime = dialog.tsbv.getCurrValue();
                double num = 0;
                try {
                    num = Double.parseDouble(str);
                } catch (Exception e) {
                    Toast.makeText(SettingBaseActivity.this, getString(R.string.content_err), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Values outside 10 to 9999 are rejected. Fractions pass the check and are
                // truncated by the int cast, so 15.9 is sent as 15.
                if (num > 9999) {
                    Toast.makeText(SettingBaseActivity.this, getString(R.string.content_err), Toast.LENGTH_SHORT).show();
                    return;
                } else if (num < 10) {
                    Toast.makeText(SettingBaseActivity.this, getString(R.string.content_err), Toast.LENGTH_SHORT).show();
                    return;
                }
                int value = (int) num;

                // This handler does not dismiss the dialog itself; sendSettingBack closes it on a
                // successful reply.
                if (bmsDevice != null) {
                    handler.removeMessages(0);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            bmsDevice.sendDataSleepTime(value, null);
                            // Zeroing the count after the send makes the next three polls read the
                            // new sleep time back.
                            querySettingTims = 0;
                        }
                    }, 100);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            handler.removeMessages(0);
                            handler.sendEmptyMessage(0);
                        }
                    }, 1000);
                } else {
                    Toast.makeText(SettingBaseActivity.this, getString(R.string.device_unlink), Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    dialog = null;
                }
            }
        });
        dialog.setCancelOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialog = null;
            }
        });
        dialog.show();
    }

    private void showDynamic(boolean isCd) {
        if (dialog != null) return;
        // The charge range is 0 to 500 and the discharge range is -500 to 0. The hint string
        // therefore reads "0.000A~+500.000A" or "-500.000A~+0.000A".
        int min = isCd ? 0 : (-1 * 500);
        int max = isCd ? 500 : 0;
        String title = getString(isCd ? R.string.a_jiaozhun_cd : R.string.a_jiaozhun_fd);
        dialog = new SettingInputDialog(SettingBaseActivity.this, title, false, min + ".000A~+" + max + ".000A", min, max, true);
        dialog.setSureOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setClickable(false);
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        v.setClickable(true);
                    }
                }, 1000);
                String str = dialog.inputET.getText().toString();
                int realDelayTime = dialog.tsbv.getCurrValue();
                double num = 0;
                try {
                    num = Double.parseDouble(str);
                } catch (Exception e) {
                    Toast.makeText(SettingBaseActivity.this, getString(R.string.content_err), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Bounds are checked in whole amperes before scaling, so -500 and 500 themselves
                // are accepted.
                if (num > max) {
                    Toast.makeText(SettingBaseActivity.this, getString(R.string.content_err), Toast.LENGTH_SHORT).show();
                    return;
                } else if (num < min) {
                    Toast.makeText(SettingBaseActivity.this, getString(R.string.content_err), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Converted to the nearest thousandth of an ampere, e.g. 12.345 A becomes 12345.
                int value = (int) Math.round(num * 1000);

                if (bmsDevice != null) {
                    handler.removeMessages(0);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The same scaled value goes to the charge or discharge command
                            // according to isCd, which the runnable captures from the dialog that
                            // was opened.
                            if (isCd) {
                                bmsDevice.sendDataJiaozhunDongtaiCD(value, null);
                            } else {
                                bmsDevice.sendDataJiaozhunDongtaiFD(value, null);
                            }
                        }
                    }, 100);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            handler.removeMessages(0);
                            handler.sendEmptyMessage(0);
                        }
                    }, 1000);
                } else {
                    Toast.makeText(SettingBaseActivity.this, getString(R.string.device_unlink), Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    dialog = null;
                }
            }
        });
        dialog.setCancelOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialog = null;
            }
        });
        dialog.show();
    }

    View.OnClickListener itemViewOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The cast holds because only the two capacity rows are registered with this listener.
            SettingItemView siv = (SettingItemView) v;
            int id = siv.getId();
            if (id == R.id.item_ah_sj) {
                clickItemView(siv);
            } else if (id == R.id.item_ah_cm) {
                clickItemView(siv);
            }
        }
    };

    /**
     * Every overload ends in showInputDialog with isUseInputViewLimitValue false, so the capacity
     * rows always use typed decimal input.
     */
    private void clickItemView(SettingItemView siv) {
        clickItemView(siv, null, false, 1);
    }

    private void clickItemView(SettingItemView siv, SettingItemView linkageView, boolean linkageIsLess) {
        clickItemView(siv, linkageView, linkageIsLess, 1);
    }

    private void clickItemView(SettingItemView siv, SettingItemView linkageView, boolean linkageIsLess, int linkageValues) {
        if (linkageView == null) {
            showInputDialog(siv, false, null, false, 1);
        } else {
            showInputDialog(siv, false, linkageView, linkageIsLess, linkageValues);
        }
    }

    /**
     * Shared by the sleep-time, calibration and capacity dialogs; showSleepTimeDialog and
     * showDynamic return early while it is non-null.
     */
    SettingInputDialog dialog;

    private void showInputDialog(SettingItemView siv, boolean isUseInputViewLimitValue, SettingItemView linkageView, boolean linkageIsLess, int linkageValues) {
        // Polling stops while the dialog is open; cancel restarts it, and a send path restarts it
        // through its own poll.
        handler.removeMessages(0);
        // In decimal mode the hint shows ".00" and the limits are scaled by 1000. With min 1 and
        // max 500 the hint reads "1.00<unit>~500.00<unit>" and the limits are 1000 and 500000.
        String dotStr = isUseInputViewLimitValue ? "" : ".00";
        if (isUseInputViewLimitValue || siv.getId() == R.id.item_jh_open_yc) {
            dotStr = "";
        }
        int times = isUseInputViewLimitValue ? 1 : 1000;
        if (linkageView == null) {
            dialog = new SettingInputDialog(SettingBaseActivity.this, siv.getItemName().getText().toString(), isUseInputViewLimitValue,
                    siv.getMin() + dotStr + siv.getUnit() + "~" + siv.getMax() + dotStr + siv.getUnit(),
                    siv.getMin() * times, siv.getMax() * times, siv.getRealValue());
        } else {
            // With a linked row, one bound comes from that row's current value instead of this
            // row's own limit.
            String linkageStr = String.format("%.2f", linkageView.getRealValue());
            if (linkageIsLess) {
                // When this value must stay below the linked one, the upper bound is the linked
                // value in thousandths minus linkageValues. A linked 50.5 with linkageValues 1
                // gives 50499, shown as "50.50" in the hint.
                int max = (int) (linkageView.getRealValue() * 1000);
                max = max - linkageValues;
                int overflowSplit = siv.getMin() * 1000;
                if (isUseInputViewLimitValue) {
                    int linkageValue = (int) linkageView.getRealValue() - linkageValues;
                    linkageValue = linkageValue > siv.getMax() ? siv.getMax() : linkageValue;
                    // In whole-number mode the bound is the linked value minus linkageValues,
                    // capped at this row's max; a result below min is replaced by min plus
                    // linkageValues.
                    max = linkageValue < siv.getMin() ? siv.getMin() + linkageValues : linkageValue;
                    overflowSplit = siv.getMin();
                }
                dialog = new SettingInputDialog(SettingBaseActivity.this, siv.getItemName().getText().toString(),
                        isUseInputViewLimitValue, siv.getMin() + dotStr + siv.getUnit() + "~" + String.format("%.2f", max / 1000f) + siv.getUnit(),
                        overflowSplit, max, siv.getRealValue());
            } else {
                // When this value must stay above the linked one, the linked value plus
                // linkageValues becomes the lower bound and this row's max the upper; the order of
                // the constructor arguments swaps accordingly.
                int max = (int) (linkageView.getRealValue() * 1000);
                max = max + linkageValues;
                int overflowSplit = siv.getMax() * 1000;
                if (isUseInputViewLimitValue) {
                    int linkageValue = (int) linkageView.getRealValue() + linkageValues;
                    linkageValue = linkageValue < siv.getMin() ? siv.getMin() : linkageValue;
                    max = linkageValue > siv.getMax() ? siv.getMax() - linkageValues : linkageValue;
                    overflowSplit = siv.getMax();
                }
                dialog = new SettingInputDialog(SettingBaseActivity.this, siv.getItemName().getText().toString(),
                        isUseInputViewLimitValue, String.format("%.2f", max / 1000f) + siv.getUnit() + "~" + siv.getMax() + dotStr + siv.getUnit(),
                        max, overflowSplit, siv.getRealValue());
            }
        }
        dialog.setCancelOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel clears the field and restarts polling right away.
                dialog = null;
                handler.sendEmptyMessage(0);
            }
        });
        dialog.setSureOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In decimal mode the typed number is compared in thousandths against the dialog's
                // limits; 100.5 becomes 100500 before the check. In whole-number mode the value is
                // taken as it stands from tsbv.
                String str = dialog.inputET.getText().toString();
                int realDelayTime = dialog.tsbv.getCurrValue();
                double num = 0;
                if (!isUseInputViewLimitValue) {
                    try {
                        num = Double.parseDouble(str);
                    } catch (Exception e) {
                        Toast.makeText(SettingBaseActivity.this, getString(R.string.content_err), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (num * 1000 > dialog.getMax()) {
                        Toast.makeText(SettingBaseActivity.this, getString(R.string.content_err), Toast.LENGTH_SHORT).show();
                        return;
                    } else if (num * 1000 < dialog.getMin()) {
                        Toast.makeText(SettingBaseActivity.this, getString(R.string.content_err), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // item_jh_open_yc is sent as a whole number. Other items are sent in
                    // thousandths, rounded, e.g. 100.5 AH becomes 100500.
                    realDelayTime = siv.getId() == R.id.item_jh_open_yc ? (int) num : (int) Math.round(num * 1000);
                }
                Log.e("sendSetting", "sendSetting:" + realDelayTime);
                sendSetting(siv, realDelayTime);
            }
        });
        dialog.show();
    }

    /**
     * Sends the value only for the two capacity rows; any other id sends nothing but still resets
     * the query count and redraws.
     */
    private void sendSetting(SettingItemView siv, int realDelayTime) {
        if (bmsDevice == null) {
            Toast.makeText(SettingBaseActivity.this, getString(R.string.device_un_conned), Toast.LENGTH_SHORT).show();
            return;
        }
        int id = siv.getId();
        if (id == R.id.item_ah_sj) {
            bmsDevice.sendDataSetSheJi_MAH(realDelayTime, null);
        } else if (id == R.id.item_ah_cm) {
            bmsDevice.sendDataSetfull_MAH(realDelayTime, null);
        }
        // Resetting the count makes the next polls query the settings, and settingBack then
        // redraws the rows with the device's answer.
        querySettingTims = 0;
        BmsDeviceState state = bmsDevice.getBmsDeviceState();
        // Redraws both rows from the state as it stands now, before the device's reply arrives.
        binding.itemAhSj.setValue(NumberUtil.float2(state.sheJi_MAH), "AH");
        binding.itemAhCm.setValue(NumberUtil.float2(state.full_MAH), "AH");
    }

    boolean resetSocReceived = true;
}
