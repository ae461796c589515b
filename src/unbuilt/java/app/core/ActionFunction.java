/*
 * Groups many zero-argument factory functions into one object: the kind given to the constructor
 * selects the branch of invoke, and target is that branch's only operand. The branches register a
 * DataStore file while rejecting a second store on the same path, inflate and bind the about and
 * report-problem layouts, and build serialization descriptors. Others wrap a store config, convert
 * an array, return the target as is, or collect X.509 certificates, and kind 0 delegates to
 * runAction. Callers must pair each kind with an operand of the matching type, or a cast throws
 * ClassCastException.
 */
package app.core;

import actions.BuilderAction;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.S_2;
import androidx.lifecycle.e0_2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import base.Unit;

import body.editor.bodyshape.perfectbody.activities.AboutAppActivity;
import body.editor.bodyshape.perfectbody.activities.ReportProblemActivity;

import collections.CollectionSizes;

import databinding.ActivityAboutAppBinding;
import databinding.ActivityReportProblemBinding;

import datastore.SingleFileStore;
import datastore.StoreConfig;

import descriptors.BuiltDescriptor;
import descriptors.ClassBoundDescriptor;
import descriptors.Descriptor;
import descriptors.PolymorphicKinds;

import functions.Function0;
import functions.Function1;

import helpers.ActivityFactory;

import lambda.Lambda;

import network.SessionInfo;

import reflect.ClassRef;

import runtime.ArrayConversions;
import runtime.Intrinsics;

import serialization.DescriptorBuilders;

import serializers.PolymorphicTypeSerializer;

import store.StoreWrapper;

import suppliers.ValueSupplier;

import ui.ActivityHolder;
import ui.BaseActivity;

import java.io.File;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Set;

// Function whose body is chosen by kind.
public final class ActionFunction extends Lambda implements Function0 {
   /**
    * Selects the branch of invoke and runAction; invoke has no case for kinds 1 and 2, so those
    * kinds fall through to the certificate branch.
    */
   public final int kind;
   /**
    * Sole operand, for example a SingleFileStore for kind 3, an activity for kinds 5 and 6, or a
    * Function1 for runAction.
    */
   public final Object target;

   /**
    * Arity 0 is passed to Lambda because invoke takes no arguments; note that target comes before
    * kind in this constructor.
    */
   public ActionFunction(Object target, int kind) {
      super(0);
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         this.runAction();
         return Unit.INSTANCE;
      case 3: {
         // The file comes from the store's produceFile function, and its absolute path is the key
         // used to detect duplicates.
         File file = (File)((SingleFileStore)this.target).produceFile.invoke();
         String absolutePath = file.getAbsolutePath();
         // The check and the add run under one lock on the shared set, so two stores racing on the
         // same path cannot both pass; the second throws IllegalStateException.
         synchronized(SingleFileStore.activeFilesLock) {
            Set activeFiles = SingleFileStore.activeFiles;
            if(activeFiles.contains(absolutePath)) {
               String message = "There are multiple DataStores active for the same file: " + file
                     + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).";
               throw new IllegalStateException(message.toString());
            }

            // The path stays in the set after this returns, since this branch never removes it, so
            // a later call for the same file also throws.
            activeFiles.add(absolutePath);
         }

         return file;
      }
      case 4:
         return S_2.d((e0_2)this.target);
      case 5: {
         // Inflates the about layout without a parent, then looks up each required view in a fixed
         // order. missingId holds the id being checked, so the exception names the first view not
         // found.
         View view = ((AboutAppActivity)this.target).getLayoutInflater().inflate(2131558428, null, false);
         int missingId = 2131361812;
         if((TextView)com.bumptech.glide.c_2.s(2131361812, view) != null) {
            missingId = 2131361961;
            if((TextView)com.bumptech.glide.c_2.s(2131361961, view) != null) {
               missingId = 2131361994;
               ImageView imageView = (ImageView)com.bumptech.glide.c_2.s(2131361994, view);
               if(imageView != null) {
                  missingId = 2131362080;
                  ConstraintLayout innerLayout = (ConstraintLayout)com.bumptech.glide.c_2.s(2131362080, view);
                  if(innerLayout != null) {
                     missingId = 2131362337;
                     if((AppCompatImageView)com.bumptech.glide.c_2.s(2131362337, view) != null) {
                        missingId = 2131362434;
                        TextView labelView = (TextView)com.bumptech.glide.c_2.s(2131362434, view);
                        if(labelView != null) {
                           // The inflated root itself is cast to ConstraintLayout and becomes the
                           // binding's root; some views are checked as required but not stored in
                           // the binding.
                           ConstraintLayout rootLayout = (ConstraintLayout)view;
                           missingId = 2131362488;
                           if((ConstraintLayout)com.bumptech.glide.c_2.s(2131362488, view) != null) {
                              missingId = 2131363182;
                              TextView valueView = (TextView)com.bumptech.glide.c_2.s(2131363182, view);
                              if(valueView != null) {
                                 return new ActivityAboutAppBinding(rootLayout, imageView, innerLayout, labelView, valueView);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }

         // Reached only when a lookup returned null; the id is turned into its resource name for
         // the message.
         String resourceName = view.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      case 6: {
         // Follows the same pattern for the report-problem layout: ten lookups in order, eight
         // values passed to the binding, and the first absent id is reported.
         View view = ((ReportProblemActivity)this.target).getLayoutInflater().inflate(2131558445, null, false);
         int missingId = 2131362059;
         TextView titleView = (TextView)com.bumptech.glide.c_2.s(2131362059, view);
         if(titleView != null) {
            missingId = 2131362198;
            EditText firstField = (EditText)com.bumptech.glide.c_2.s(2131362198, view);
            if(firstField != null) {
               missingId = 2131362199;
               EditText secondField = (EditText)com.bumptech.glide.c_2.s(2131362199, view);
               if(secondField != null) {
                  missingId = 2131362200;
                  EditText thirdField = (EditText)com.bumptech.glide.c_2.s(2131362200, view);
                  if(thirdField != null) {
                     missingId = 2131362201;
                     EditText fourthField = (EditText)com.bumptech.glide.c_2.s(2131362201, view);
                     if(fourthField != null) {
                        missingId = 2131362338;
                        ImageView imageView = (ImageView)com.bumptech.glide.c_2.s(2131362338, view);
                        if(imageView != null) {
                           missingId = 2131362948;
                           if((TextView)com.bumptech.glide.c_2.s(2131362948, view) != null) {
                              missingId = 2131362973;
                              Spinner spinner = (Spinner)com.bumptech.glide.c_2.s(2131362973, view);
                              if(spinner != null) {
                                 missingId = 2131363058;
                                 if((ConstraintLayout)com.bumptech.glide.c_2.s(2131363058, view) != null) {
                                    missingId = 2131363149;
                                    if((TextView)com.bumptech.glide.c_2.s(2131363149, view) != null) {
                                       return new ActivityReportProblemBinding((ConstraintLayout)view, titleView, firstField, secondField, thirdField, fourthField, imageView, spinner);
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }

         String resourceName = view.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      case 7:
         return ActivityFactory.createFor((BaseActivity)((ActivityHolder)this.target).activity);
      case 8:
         return new StoreWrapper((StoreConfig)this.target);
      case 9:
         return ArrayConversions.fromArray((Object[])this.target);
      case 10:
         // Returns the target unchanged, so this kind acts as a constant supplier.
         return this.target;
      case 11: {
         PolymorphicTypeSerializer serializer = (PolymorphicTypeSerializer)this.target;
         // Builds a descriptor named kotlinx.serialization.Polymorphic with the default
         // polymorphic kind, no type parameters and a BuilderAction of kind 20 over the
         // serializer, then binds it to the serializer's context class.
         BuiltDescriptor descriptor = DescriptorBuilders.build("kotlinx.serialization.Polymorphic", PolymorphicKinds.defaultKind, new Descriptor[0], new BuilderAction(serializer, 20));
         ClassRef contextClass = serializer.contextClass;
         return new ClassBoundDescriptor(descriptor, contextClass);
      }
      case 12: {
         BuiltDescriptor descriptor = (BuiltDescriptor)this.target;
         return DescriptorBuilders.deriveFrom(descriptor, descriptor.parameters);
      }
      default: {
         // Kinds 1 and 2 and every kind above 12 land here. The session's certificate supplier
         // must be non-null, and each certificate must be an X509Certificate, or the cast throws
         // ClassCastException.
         ValueSupplier supplier = ((SessionInfo)this.target).certificatesSupplier;
         Intrinsics.checkNotNull(supplier);
         Iterable certificates = (Iterable)supplier.get();
         // The initial capacity comes from CollectionSizes.sizeOrDefault with 10 as the fallback;
         // it sizes the list but does not limit it.
         ArrayList list = new ArrayList(CollectionSizes.sizeOrDefault(certificates, 10));
         for(Certificate certificate : (Iterable<Certificate>)certificates) {
            list.add((X509Certificate)certificate);
         }

         return list;
      }
      }
   }

   /**
    * Any kind other than 0 passes the shared ObservableBase.defaultOptions to the target
    * Function1.
    */
   public final void runAction() {
      switch(this.kind) {
      case 0:
         throw null;
      default:
         ((Function1)this.target).invoke(ObservableBase.defaultOptions);
      }
   }
}
