/*
 * Bundles several unrelated zero-argument actions into one function object. The kind passed to the
 * constructor picks the branch of invoke, and target and arg are that branch's operands, cast to
 * whatever type the branch expects. Kind 1 resolves a preferences file, and kinds 2 to 6 run a
 * side effect through runAction and return Unit. Kind 7, and any kind not listed, returns a
 * serialization descriptor through getDescriptor. Callers must pair each kind with operands of the
 * matching types, or a cast in that branch throws ClassCastException.
 */
package app.core;

import actions.BuilderAction;

import picker.CategoryAdapter;
import picker.ChildAdapter;
import adapters.DownloadCallback;

import ads.BillingManager;
import ads.ProductDetailsListener;
import ads.RemoteConfigStore;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import runners.DispatchingRunnable;
import androidx.fragment.app.p_2;
import androidx.fragment.app.w0_2;

import base.Unit;

import billing.BillingConnection;
import billing.Product;
import billing.QueryParams;

import body.editor.bodyshape.perfectbody.bodytattoo.downloadingservice.FileDownloadService;

import collect.FixedList;
import collect.ListSentinel;
import collect.RegularFixedList;

import com.google.android.gms.internal.play_billing.zzco;

import descriptors.Descriptor;
import descriptors.KindRegistry;

import download.DownloadDetails;
import download.DownloadResultReceiver;

import encoding.EnumValuesDescriptor;
import encoding.EnumValuesSerializer;

import functions.Function0;
import functions.Function1;

import lambda.Lambda;

import models.Category;

import params.QueryParamsBuilder;

import preferences.StoreSpec;

import query.ProductBuilder;

import runtime.ArrayChecks;
import runtime.Intrinsics;

import serialization.DescriptorBuilders;

import text.Strings;

import java.io.File;
import java.util.Locale;

// Function whose body is chosen by kind.
public final class ActionRunner extends Lambda implements Function0 {
   /**
    * Fixed at construction; it selects the branch taken by invoke, runAction and getDescriptor.
    */
   public final int kind;
   /**
    * First operand, whose type depends on kind: for example a Context for kind 1, or a
    * BillingManager for kinds 4 and 5.
    */
   public final Object target;
   /**
    * Second operand, also kind-dependent: a store spec, a container view, a callback or a serial
    * name.
    */
   public final Object arg;


   /**
    * Passes arity 0 to Lambda because invoke takes no arguments; conf and fragment are stored as
    * target and arg.
    */
   public ActionRunner(int kind, Object conf, Object fragment) {
      super(0);
      this.kind = kind;
      this.target = conf;
      this.arg = fragment;
   }

   /**
    * Kind 7 returns the serializer's override descriptor when one is set, and otherwise builds a
    * fresh one on every call. Any other kind builds a descriptor named by the target string, using
    * the enum kind and a BuilderAction of kind 22 over the arg serializer.
    */
   public final Descriptor getDescriptor() {
      switch(this.kind) {
      case 7: {
         EnumValuesSerializer serializer = (EnumValuesSerializer)this.target;
         Descriptor descriptor = (Descriptor)(Object)serializer.overrideDescriptor;
         if(descriptor == null) {
            String serialName = (String)this.arg;
            Enum[] values = (Enum[])serializer.values;
            EnumValuesDescriptor enumDescriptor = new EnumValuesDescriptor(serialName, values.length);
            descriptor = enumDescriptor;
            // Adds one element per enum constant, named by Enum.name() and in declaration order,
            // each with the flag false; constants RED and BLUE give the elements RED then BLUE.
            for(Enum value : values) {
               enumDescriptor.addElement(value.name(), false);
            }
         }

         return descriptor;
      }
      default:
         return DescriptorBuilders.build((String)this.target, KindRegistry.enumKind, new Descriptor[0], new BuilderAction((EnumValuesSerializer)this.arg, 22));
      }
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      switch(this.kind) {
      case 1: {
         Context context = (Context)this.target;
         String name = ((StoreSpec)this.arg).name;
         // Combines the store name with the .preferences_pb suffix and the datastore/ prefix
         // through Intrinsics.P. The result is resolved against the application context's files
         // directory, not against the given context's.
         String fileName = Intrinsics.P(".preferences_pb", name);
         return new File(context.getApplicationContext().getFilesDir(), Intrinsics.P(fileName, "datastore/"));
      }
      // Kinds 2 through 6 share runAction, which switches on kind again; their result is Unit.
      case 2:
         this.runAction();
         return unit;
      case 3:
         this.runAction();
         return unit;
      case 4:
         this.runAction();
         return unit;
      case 5:
         this.runAction();
         return unit;
      case 6:
         this.runAction();
         return unit;
      case 7:
         return this.getDescriptor();
      default:
         return this.getDescriptor();
      }
   }

   /**
    * Performs the side effect for kinds 2 to 6; kind 6 and any kind not listed take the default
    * branch.
    */
   public final void runAction() {
      switch(this.kind) {
      case 2: {
         // Level 2 is Log.VERBOSE, so the message is written only when verbose logging is enabled
         // for the FragmentManager tag.
         if(Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Animating to start");
         }

         p_2 fragmentEffect = (p_2)this.target;
         w0_2 transitionHandler = fragmentEffect.f;
         Object transition = fragmentEffect.q;
         // The transition must already be set; checkNotNull fails fast instead of handing null to
         // the handler.
         Intrinsics.checkNotNull(transition);
         ViewGroup container = (ViewGroup)this.arg;
         transitionHandler.d(transition, new DispatchingRunnable(4, fragmentEffect, container));
         return;
      }
      case 3: {
         ChildAdapter holder = (ChildAdapter)this.target;
         CategoryAdapter adapter = (CategoryAdapter)this.arg;
         // Reads the category at the holder's selected position, which must be a valid index into
         // the adapter's list; the same position later goes to the download callback.
         String categoryType = ((Category)adapter.categories.get(holder.selectedPosition)).getType();
         int position = holder.selectedPosition;
         Log.e("FileDownloadService", "folderName".concat(categoryType));
         // The dialog is shown before the network check, and this branch never dismisses it, even
         // when no download starts.
         adapter.getDialog().show();
         RemoteConfigStore.getInstance();
         Locale locale = Locale.getDefault();
         String upperCaseType = categoryType.toUpperCase(locale);
         // The key is built from the type upper-cased in the default locale. The URL falls back to
         // an empty string when remote_config_preferences has no entry for that key.
         String configKey = Strings.join("KEY_", upperCaseType, "_TATTOOS");
         Context context = adapter.context;
         String downloadUrl = context.getSharedPreferences("remote_config_preferences", Context.MODE_PRIVATE).getString(configKey, "");
         File filesDir = context.getFilesDir();
         // mkdirs runs only when the zipfile directory is missing, so an existing directory and
         // its contents stay in place.
         File zipDir = new File(filesDir, "zipfile");
         if(!zipDir.exists()) {
            zipDir.mkdirs();
         }

         String zipDirPath = zipDir.getAbsolutePath();
         Locale lowerCaseLocale = Locale.getDefault();
         String lowerCaseType = categoryType.toLowerCase(lowerCaseLocale);
         // For the type "Abs" the archive path becomes <filesDir>/zipfile/abs_resources, using the
         // type lower-cased in the default locale.
         String zipName = lowerCaseType.concat("_resources");
         File zipFile = new File(zipDirPath, zipName);
         String zipFilePath = zipFile.getAbsolutePath();
         String dataDirPath;
         // Only the exact type "Abs" is unpacked into the six-pack folder; every other type,
         // including "abs", goes to its tattoo folder.
         if(Intrinsics.areEqual(categoryType, "Abs")) {
            dataDirPath = app.utils.AppStorage.getSixPackFolder(context, categoryType).getAbsolutePath();
         } else {
            dataDirPath = app.utils.AppStorage.getTattooFolder(context, categoryType).getAbsolutePath();
         }

         // The archive is fetched from the start rather than resumed, then unzipped into the data
         // folder chosen above.
         DownloadDetails details = new DownloadDetails();
         details.url = downloadUrl;
         details.zipFilePath = zipFilePath;
         details.unzip = true;
         details.resume = false;
         details.outputDirPath = dataDirPath;
         // The callback receives the zip file, the adapter and the selected position; the receiver
         // is built with a Handler on the main looper.
         DownloadCallback callback = new DownloadCallback(zipFile, adapter, position);
         int statusCode = DownloadResultReceiver.statusCode;
         Looper mainLooper = Looper.getMainLooper();
         Handler handler = new Handler(mainLooper);
         DownloadResultReceiver receiver = new DownloadResultReceiver(handler);
         receiver.details = details;
         receiver.callback = callback;
         int serviceState = FileDownloadService.defaultFlags;
         // If the connectivity service is absent, the active network is treated as null and no
         // download is started.
         ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
         NetworkInfo activeNetworkInfo;
         if(connectivityManager != null) {
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
         } else {
            activeNetworkInfo = null;
         }

         // The service starts only when the active network is connected or connecting, available
         // and connected. The receiver and its details travel as Intent extras under
         // downloader_receiver and download_details.
         if(activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()
               && connectivityManager.getActiveNetworkInfo().isAvailable()
               && connectivityManager.getActiveNetworkInfo().isConnected()) {
            Intent intent = new Intent(context, FileDownloadService.class);
            intent.putExtra("downloader_receiver", receiver);
            intent.putExtra("download_details", receiver.details);
            context.startService(intent);
         }

         return;
      }
      case 4: {
         RemoteConfigStore.getInstance();
         Context context = ((BillingManager)this.target).context;
         // Writes the fixed value "//" under SUBSCRIBED_ID, and only after that call returns is
         // the arg callback invoked.
         RemoteConfigStore.putString2(context, "SUBSCRIBED_ID", "//");
         ((Function0)this.arg).invoke();
         return;
      }
      case 5: {
         // Builds the weekly, monthly and yearly subscription products, all of type subs, so their
         // details are queried in one request.
         ProductBuilder weeklyBuilder = new ProductBuilder();
         weeklyBuilder.productId = "bodyeditor_weekly_subscriptionplan";
         weeklyBuilder.productType = "subs";
         Product weekly = weeklyBuilder.build();
         ProductBuilder monthlyBuilder = new ProductBuilder();
         monthlyBuilder.productId = "bodyeditor_monthly_subscription";
         monthlyBuilder.productType = "subs";
         Product monthly = monthlyBuilder.build();
         ProductBuilder yearlyBuilder = new ProductBuilder();
         yearlyBuilder.productId = "bodyeditor_yearly_subscription_plan";
         yearlyBuilder.productType = "subs";
         Product yearly = yearlyBuilder.build();
         ListSentinel sentinel = FixedList.empty;
         Object[] products = {weekly, monthly, yearly};
         ArrayChecks.checkElements(3, products);
         RegularFixedList productList = FixedList.of(3, products);
         QueryParamsBuilder paramsBuilder = new QueryParamsBuilder();
         paramsBuilder.setProductList(productList);
         // QueryParams needs a product list, so IllegalArgumentException is thrown if
         // setProductList left it null.
         if((zzco)paramsBuilder.productList == null) {
            throw new IllegalArgumentException("Product list must be set to a non empty list.");
         }

         QueryParams params = new QueryParams(paramsBuilder);
         BillingConnection billingClient = ((BillingManager)this.target).billingClient;
         // When the billing client is null no query is made, and the listener is never called.
         if(billingClient != null) {
            Function1 listener = (Function1)this.arg;
            billingClient.queryProductDetails(params, new ProductDetailsListener(listener));
         }

         return;
      }
      // Kind 6 and unlisted kinds call the target with Boolean.TRUE first and then invoke the arg
      // callback.
      default:
         ((Function1)this.target).invoke(Boolean.TRUE);
         ((Function0)this.arg).invoke();
      }
   }
}
