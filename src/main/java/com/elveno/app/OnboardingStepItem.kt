/*
 * Renders the one card for the current onboarding step inside a lazy list item, choosing its
 * content from the step counter and, at steps 2 and 3, from the selected role. Steps 0, 1 and 4
 * show the same content for every role. At steps 2 and 3, customers see location then needs, while
 * any other role sees skills then location, so the location screen moves position by role. Any
 * step value outside 0..4, negatives included, falls through to the trust setup card with the bio
 * field, gallery picker and gallery photos. The class holds the screen's state holders and pickers
 * so its composable body needs only the item scope.
 */
package com.elveno.app

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.NeighborsCard
import com.elveno.core.designsystem.SectionTitle

/**
 * Every MutableState is held by reference, so the step composables called below write directly
 * into the caller's state rather than into copies kept by this object.
 */
internal class OnboardingStepItem(
    private val step: MutableIntState,
    private val role: MutableState<UserRole?>,
    private val name: MutableState<String>,
    private val selectedLanguage: MutableState<List<String>>,
    private val workerHeadline: MutableState<String>,
    private val user: LocalUser,
    private val session: AppSession,
    private val profilePhotoPicker: androidx.activity.result.ActivityResultLauncher<PickVisualMediaRequest>,
    private val selectedProfilePhotoUri: MutableState<String?>,
    private val setupLocation: MutableState<String>,
    private val setupLatitude: MutableState<Double?>,
    private val setupLongitude: MutableState<Double?>,
    private val regions: MutableState<List<BackendRegion>>,
    private val regionId: MutableState<String>,
    private val workerYears: MutableState<String>,
    private val workerTools: MutableState<String>,
    private val serviceOptions: List<String>,
    private val workerCategories: MutableState<List<String>>,
    private val customerNeeds: MutableState<List<String>>,
    private val safetyPrefs: MutableState<List<String>>,
    private val workerRadius: MutableState<String>,
    private val showAvailabilityPicker: MutableState<Boolean>,
    private val workerAvailability: MutableState<String>,
    private val workerRate: MutableState<String>,
    private val workerRateType: MutableState<String>,
    private val workerBio: MutableState<String>,
    private val galleryPicker: androidx.activity.result.ActivityResultLauncher<PickVisualMediaRequest>,
    private val workerGalleryUris: MutableState<List<String>>,
) { @OptIn(ExperimentalLayoutApi::class) @Composable operator fun invoke(itemScope: LazyItemScope) {
          // All cards share the same 18dp horizontal inset, so switching steps does not shift the
          // card's side margins.
          val modifier = Modifier.padding(horizontal = 18.dp)
          // Reading step.value during composition subscribes this item to the counter. Any write
          // to it recomposes the item and swaps in the matching card.
          when (step.value) {
              0 -> NeighborsCard(
                  modifier = modifier,
                  content = {
                      roleSelectionContent(role)
                  }
              )
              1 -> NeighborsCard(
                  modifier = modifier,
                  content = {
                      nameSetupContent(name, selectedLanguage, workerHeadline, role, user, session, profilePhotoPicker, selectedProfilePhotoUri)
                  }
              )
              // Only an explicit Customer role takes the location branch. For example, role null
              // with step 2 goes to the else branch and shows workerSkillsContent.
              2 -> if (role.value == UserRole.Customer) {
                  NeighborsCard(
                      modifier = modifier,
                      content = {
                          customerLocationContent(setupLocation, setupLatitude, setupLongitude, regions, regionId)
                      }
                  )
              } else {
                  NeighborsCard(
                      modifier = modifier,
                      content = {
                          workerSkillsContent(workerYears, workerTools, serviceOptions, workerCategories)
                      }
                  )
              }
              // The same role test applies here: Customer at step 3 gets needs and safety
              // preferences, while any other value, including null, gets the worker location
              // screen with its radius field.
              3 -> if (role.value == UserRole.Customer) {
                  NeighborsCard(
                      modifier = modifier,
                      content = {
                          customerNeedsContent(serviceOptions, customerNeeds, safetyPrefs)
                      }
                  )
              } else {
                  NeighborsCard(
                      modifier = modifier,
                      content = {
                          workerLocationContent(setupLocation, setupLatitude, setupLongitude, workerRadius, regions, regionId)
                      }
                  )
              }
              // Availability and rate fields appear at step 4 whatever the role.
              4 -> NeighborsCard(
                  modifier = modifier,
                  content = {
                      availabilityContent(showAvailabilityPicker, workerAvailability, workerRate, workerRateType)
                  }
              )
              else -> NeighborsCard(
                  modifier = modifier,
                  content = {
                      SectionTitle("Trust setup")
                      OutlinedTextField(
                          value = workerBio.value,
                          onValueChange = remember(workerBio) { DispatchFunction(workerBio, 13) as (String) -> Unit },
                          modifier = Modifier.fillMaxWidth(),
                          label = { Text("Work bio") },
                          placeholder = { Text("Describe your work") },
                          minLines = 4
                      )
                      PhotoPickerPanel(
                          "Work gallery",
                          workerGalleryUris.value,
                          session.accessToken,
                          remember(galleryPicker) {
                              { galleryPicker.launch(
                                  PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                              ) }
                          },
                          remember(workerGalleryUris) { DispatchFunction(workerGalleryUris, 14) as (Int) -> Unit }
                      )
                      FlowRow(
                          horizontalArrangement = Arrangement.spacedBy(8.dp),
                          verticalArrangement = Arrangement.spacedBy(8.dp)
                      ) {
                          // FlowRow wraps the gallery photos onto new rows when the width runs
                          // out, with 8dp gaps both between items and between rows.
                          workerGalleryPhotoSection(user)
                      }
                  }
              )
          }
    }
}
