/*
 * Holds direct, typed references to the views of the fragment_fishery_bathymetry_maps layout, so
 * callers can reach them without repeated id lookups. Both inflate overloads inflate the layout
 * and pass its root to bind. bind looks up each required child by id, stops at the first id it
 * cannot find, and otherwise builds one instance whose fields never change. The purchase footer is
 * wrapped in its own PurchaseFooterBinding, so its inner views are reached through that nested
 * object. The constructor is private, so instances come only from bind.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;
import pl.nortalor.app.view.controls.ExpandableTextView;
import pl.nortalor.app.view.controls.LoadingOverlay;
import pl.nortalor.app.view.controls.RatingBar;
import pl.nortalor.core.view.RoundedCornersLayout;

public final class FragmentFisheryBathymetryMapsBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to ConstraintLayout, so getRoot
   * returns the same object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView approxFileSize;

  @NonNull
  public final TableRow approxFileSizeWrapper;

  @NonNull
  public final LinearLayout basicInformationWrapper;

  @NonNull
  public final LinearLayout contentWrapper;

  @NonNull
  public final ExpandableTextView description;

  @NonNull
  public final LinearLayout detailedInfoTitleWrapper;

  @NonNull
  public final LinearLayout detailedInformationWrapper;

  @NonNull
  public final TextView fisheryName;

  @NonNull
  public final TableLayout fisheryNameWrapper;

  @NonNull
  public final ImageView helpButton;

  @NonNull
  public final TextView interpolationLimit;

  @NonNull
  public final TextView isobathsStep;

  @NonNull
  public final RoundedCornersLayout layerDataContainer;

  @NonNull
  public final TextView layerDescription;

  @NonNull
  public final TextView layerName;

  @NonNull
  public final LoadingOverlay loadingOverlay;

  @NonNull
  public final ImageView mapImage;

  @NonNull
  public final RecyclerView mapLayerList;

  @NonNull
  public final ConstraintLayout mapLayersWrapper;

  @NonNull
  public final LinearLayout mapListWrapper;

  @NonNull
  public final TextView mapMaxDepth;

  @NonNull
  public final RecyclerView mapVariantList;

  @NonNull
  public final TextView mappedArea;

  @NonNull
  public final TextView numOfLayers;

  /**
   * A nested binding, not a view: bind finds the footer's root by id and passes it to
   * PurchaseFooterBinding.bind, so the footer's own views are read through this object.
   */
  @NonNull
  public final PurchaseFooterBinding purchaseFooter;

  @NonNull
  public final TextView rasterCellSize;

  @NonNull
  public final TextView rating;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView reviewCount;

  @NonNull
  public final TextView seller;

  @NonNull
  public final TextView showFisheriesLink;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; each argument is
   * therefore a non-null view already found under rootView.
   */
  private FragmentFisheryBathymetryMapsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView approxFileSize, @NonNull TableRow approxFileSizeWrapper,
      @NonNull LinearLayout basicInformationWrapper, @NonNull LinearLayout contentWrapper,
      @NonNull ExpandableTextView description, @NonNull LinearLayout detailedInfoTitleWrapper,
      @NonNull LinearLayout detailedInformationWrapper, @NonNull TextView fisheryName,
      @NonNull TableLayout fisheryNameWrapper, @NonNull ImageView helpButton,
      @NonNull TextView interpolationLimit, @NonNull TextView isobathsStep,
      @NonNull RoundedCornersLayout layerDataContainer, @NonNull TextView layerDescription,
      @NonNull TextView layerName, @NonNull LoadingOverlay loadingOverlay,
      @NonNull ImageView mapImage, @NonNull RecyclerView mapLayerList,
      @NonNull ConstraintLayout mapLayersWrapper, @NonNull LinearLayout mapListWrapper,
      @NonNull TextView mapMaxDepth, @NonNull RecyclerView mapVariantList,
      @NonNull TextView mappedArea, @NonNull TextView numOfLayers,
      @NonNull PurchaseFooterBinding purchaseFooter, @NonNull TextView rasterCellSize,
      @NonNull TextView rating, @NonNull RatingBar ratingBar, @NonNull TextView reviewCount,
      @NonNull TextView seller, @NonNull TextView showFisheriesLink, @NonNull TextView textView27,
      @NonNull TextView textView28) {
    this.rootView = rootView;
    this.approxFileSize = approxFileSize;
    this.approxFileSizeWrapper = approxFileSizeWrapper;
    this.basicInformationWrapper = basicInformationWrapper;
    this.contentWrapper = contentWrapper;
    this.description = description;
    this.detailedInfoTitleWrapper = detailedInfoTitleWrapper;
    this.detailedInformationWrapper = detailedInformationWrapper;
    this.fisheryName = fisheryName;
    this.fisheryNameWrapper = fisheryNameWrapper;
    this.helpButton = helpButton;
    this.interpolationLimit = interpolationLimit;
    this.isobathsStep = isobathsStep;
    this.layerDataContainer = layerDataContainer;
    this.layerDescription = layerDescription;
    this.layerName = layerName;
    this.loadingOverlay = loadingOverlay;
    this.mapImage = mapImage;
    this.mapLayerList = mapLayerList;
    this.mapLayersWrapper = mapLayersWrapper;
    this.mapListWrapper = mapListWrapper;
    this.mapMaxDepth = mapMaxDepth;
    this.mapVariantList = mapVariantList;
    this.mappedArea = mappedArea;
    this.numOfLayers = numOfLayers;
    this.purchaseFooter = purchaseFooter;
    this.rasterCellSize = rasterCellSize;
    this.rating = rating;
    this.ratingBar = ratingBar;
    this.reviewCount = reviewCount;
    this.seller = seller;
    this.showFisheriesLink = showFisheriesLink;
    this.textView27 = textView27;
    this.textView28 = textView28;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root stored at construction, the same object on every call.
    return rootView;
  }

  @NonNull
  public static FragmentFisheryBathymetryMapsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFisheryBathymetryMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the inflater returns the layout's own root rather than
    // the parent; the parent, when given, only supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_fishery_bathymetry_maps, parent, false);
    // Attaching by hand after inflation keeps bind working on the inflated root. With
    // attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFisheryBathymetryMapsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails and the labeled block is left through break,
    // this variable still holds the id of the missing view for the error message after the block.
    int id;
    // Lookups run in a fixed order and stop at the first missing view, so only that one id is
    // reported even if several views are absent.
    missingId: {
      id = R.id.approx_file_size;
      // findChildViewById searches rootView's descendants and returns null when none carries the
      // id; that null is what triggers the break. A view with the id but of another type would
      // instead fail with a ClassCastException at the assignment.
      TextView approxFileSize = ViewBindings.findChildViewById(rootView, id);
      if (approxFileSize == null) {
        break missingId;
      }

      id = R.id.approx_file_size_wrapper;
      TableRow approxFileSizeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (approxFileSizeWrapper == null) {
        break missingId;
      }

      id = R.id.basic_information_wrapper;
      LinearLayout basicInformationWrapper = ViewBindings.findChildViewById(rootView, id);
      if (basicInformationWrapper == null) {
        break missingId;
      }

      id = R.id.content_wrapper;
      LinearLayout contentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contentWrapper == null) {
        break missingId;
      }

      id = R.id.description;
      ExpandableTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.detailed_info_title_wrapper;
      LinearLayout detailedInfoTitleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (detailedInfoTitleWrapper == null) {
        break missingId;
      }

      id = R.id.detailed_information_wrapper;
      LinearLayout detailedInformationWrapper = ViewBindings.findChildViewById(rootView, id);
      if (detailedInformationWrapper == null) {
        break missingId;
      }

      id = R.id.fishery_name;
      TextView fisheryName = ViewBindings.findChildViewById(rootView, id);
      if (fisheryName == null) {
        break missingId;
      }

      id = R.id.fishery_name_wrapper;
      TableLayout fisheryNameWrapper = ViewBindings.findChildViewById(rootView, id);
      if (fisheryNameWrapper == null) {
        break missingId;
      }

      id = R.id.help_button;
      ImageView helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.interpolation_limit;
      TextView interpolationLimit = ViewBindings.findChildViewById(rootView, id);
      if (interpolationLimit == null) {
        break missingId;
      }

      id = R.id.isobaths_step;
      TextView isobathsStep = ViewBindings.findChildViewById(rootView, id);
      if (isobathsStep == null) {
        break missingId;
      }

      id = R.id.layer_data_container;
      RoundedCornersLayout layerDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (layerDataContainer == null) {
        break missingId;
      }

      id = R.id.layer_description;
      TextView layerDescription = ViewBindings.findChildViewById(rootView, id);
      if (layerDescription == null) {
        break missingId;
      }

      id = R.id.layer_name;
      TextView layerName = ViewBindings.findChildViewById(rootView, id);
      if (layerName == null) {
        break missingId;
      }

      id = R.id.loading_overlay;
      LoadingOverlay loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.map_image;
      ImageView mapImage = ViewBindings.findChildViewById(rootView, id);
      if (mapImage == null) {
        break missingId;
      }

      id = R.id.map_layer_list;
      RecyclerView mapLayerList = ViewBindings.findChildViewById(rootView, id);
      if (mapLayerList == null) {
        break missingId;
      }

      id = R.id.map_layers_wrapper;
      ConstraintLayout mapLayersWrapper = ViewBindings.findChildViewById(rootView, id);
      if (mapLayersWrapper == null) {
        break missingId;
      }

      id = R.id.map_list_wrapper;
      LinearLayout mapListWrapper = ViewBindings.findChildViewById(rootView, id);
      if (mapListWrapper == null) {
        break missingId;
      }

      id = R.id.map_max_depth;
      TextView mapMaxDepth = ViewBindings.findChildViewById(rootView, id);
      if (mapMaxDepth == null) {
        break missingId;
      }

      id = R.id.map_variant_list;
      RecyclerView mapVariantList = ViewBindings.findChildViewById(rootView, id);
      if (mapVariantList == null) {
        break missingId;
      }

      id = R.id.mapped_area;
      TextView mappedArea = ViewBindings.findChildViewById(rootView, id);
      if (mappedArea == null) {
        break missingId;
      }

      id = R.id.num_of_layers;
      TextView numOfLayers = ViewBindings.findChildViewById(rootView, id);
      if (numOfLayers == null) {
        break missingId;
      }

      id = R.id.purchase_footer;
      // Found as a plain View because only the footer's own id is checked here; its children are
      // resolved by PurchaseFooterBinding.bind on the next step.
      View purchaseFooter = ViewBindings.findChildViewById(rootView, id);
      if (purchaseFooter == null) {
        break missingId;
      }
      // Runs only after the footer's root was found. Any exception from the nested bind propagates
      // out of this call directly and does not go through the missing-id branch of this method.
      PurchaseFooterBinding binding_purchaseFooter = PurchaseFooterBinding.bind(purchaseFooter);

      id = R.id.raster_cell_size;
      TextView rasterCellSize = ViewBindings.findChildViewById(rootView, id);
      if (rasterCellSize == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.review_count;
      TextView reviewCount = ViewBindings.findChildViewById(rootView, id);
      if (reviewCount == null) {
        break missingId;
      }

      id = R.id.seller;
      TextView seller = ViewBindings.findChildViewById(rootView, id);
      if (seller == null) {
        break missingId;
      }

      id = R.id.show_fisheries_link;
      TextView showFisheriesLink = ViewBindings.findChildViewById(rootView, id);
      if (showFisheriesLink == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast expects the view given to
      // bind to be a ConstraintLayout; any other root type raises a ClassCastException here.
      return new FragmentFisheryBathymetryMapsBinding((ConstraintLayout) rootView, approxFileSize,
          approxFileSizeWrapper, basicInformationWrapper, contentWrapper, description,
          detailedInfoTitleWrapper, detailedInformationWrapper, fisheryName, fisheryNameWrapper,
          helpButton, interpolationLimit, isobathsStep, layerDataContainer, layerDescription,
          layerName, loadingOverlay, mapImage, mapLayerList, mapLayersWrapper, mapListWrapper,
          mapMaxDepth, mapVariantList, mappedArea, numOfLayers, binding_purchaseFooter,
          rasterCellSize, rating, ratingBar, reviewCount, seller, showFisheriesLink, textView27,
          textView28);
    }
    // Reached only through a break, so id is the first missing view's id. getResourceName turns it
    // into a readable name. For example, if the rating view is absent, id equals R.id.rating and
    // the message ends with a name in package:id/rating form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
