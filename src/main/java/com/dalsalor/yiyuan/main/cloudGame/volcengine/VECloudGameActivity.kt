/*
 * Plays one try-play stream from the alternate cloud vendor. The intent's JSON game and config
 * feed the view model and start the engine, whose start and error callbacks go to the view model.
 * The left-seconds flow drives the screen: the loading layer shows while the value is negative,
 * and otherwise the collapsed float button shows with an m:ss countdown. Dialogs for download,
 * leaving the queue and leaving the game go through VECloudDialog.Handler, and the engine stops
 * when the activity is destroyed.
 */
package com.dalsalor.yiyuan.main.cloudGame.volcengine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.dalsalor.yiyuan.bean.cloud.volcengine.VEStartConfigBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.databinding.ActivityVeCloudGameBinding
import com.dalsalor.yiyuan.main.cloudGame.volcengine.ui.VECloudDialog
import com.dalsalor.yiyuan.main.cloudGame.volcengine.utils.VECloudGameDownloadHelper
import com.dalsalor.yiyuan.utils.extension.repeatOnLifecycle
import com.google.gson.Gson
import com.volcengine.cloudgame.VeGameEngine
import kotlinx.coroutines.launch

/**
 * 火山云试玩：the stream in game_container, the loading layer while queueing, a float button that opens the
 * panel with the try-play time left, download-while-playing and exit. Started with the game and its
 * try-play config ([start]); back asks before leaving the queue or the game.
 */
class VECloudGameActivity : AppCompatActivity() {

    val viewModel: VECloudGameViewModel by viewModels()
    private lateinit var binding: ActivityVeCloudGameBinding
    private lateinit var downloadHelper: VECloudGameDownloadHelper
    private lateinit var dialogHandler: VECloudDialog.Handler
    private val engine = VeGameEngine()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val gson = Gson()
        // Both extras are JSON strings written by start; a missing extra gives null.
        val game = intent.getStringExtra(EXTRA_GAME)?.let { gson.fromJson(it, GameInfoResult.DataBean::class.java) }
        val config = intent.getStringExtra(EXTRA_CONFIG)?.let { gson.fromJson(it, VEStartConfigBean::class.java) }
        // Without the game or the config there is nothing to play, so the screen closes before any
        // layout or engine work.
        if (game == null || config == null) {
            finish()
            return
        }
        // The view model is filled before the helpers below are built from it.
        viewModel.init(game, config)
        binding = ActivityVeCloudGameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        downloadHelper = VECloudGameDownloadHelper(this, viewModel)
        dialogHandler = VECloudDialog.Handler(this, downloadHelper)
        dialogHandler.startCollecting()

        val collapse = binding.layoutGameFloatCollapse
        val expand = binding.layoutGameFloatExpand
        // The expanded panel starts hidden; tapping the collapsed button opens it, and its close
        // button hides it again.
        expand.root.visibility = View.GONE
        collapse.root.setOnClickListener { expand.root.visibility = View.VISIBLE }
        expand.closeLayout.setOnClickListener { expand.root.visibility = View.GONE }
        expand.downloadText.setOnClickListener { downloadHelper.performDownloadAction() }
        expand.exitText.setOnClickListener { dialogHandler.showExitTrialConfirmDialog() }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // isQueueing is true while left seconds are still negative and the exit state is
                // Running. In that case back asks about leaving the queue; otherwise it asks about
                // ending the game.
                if (viewModel.isQueueing) dialogHandler.showExitQueueConfirmDialog()
                else dialogHandler.showExitTrialConfirmDialog()
            }
        })

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.leftSeconds.collect { left ->
                    binding.layoutGameLoading.root.visibility = if (left < 0) View.VISIBLE else View.GONE
                    collapse.root.visibility = if (left < 0) View.GONE else View.VISIBLE
                    // A value of 125 shows as 剩余 2:05; while queueing the text is cleared.
                    expand.remainingTimeText.text = if (left < 0) "" else "剩余 %d:%02d".format(left / 60, left % 60)
                }
            }
        }

        // The engine renders into game_container using the account, user, token, round and custom
        // game id from the config.
        engine.start(
            mapOf(
                "accountId" to config.accountId,
                "userId" to config.userId,
                "token" to config.token,
                "roundId" to config.roundId,
                "gameId" to config.customGameId
            ),
            binding.gameContainer,
            object : VeGameEngine.Listener {
                override fun onStarted() = viewModel.onStarted()
                override fun onError(code: Int, message: String) = viewModel.onError(code, message)
            }
        )
    }

    override fun onDestroy() {
        engine.stop()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_GAME = "ve_cloud_game"
        const val EXTRA_CONFIG = "ve_cloud_config"

        @JvmStatic
        fun start(context: Context, game: GameInfoResult.DataBean, config: VEStartConfigBean) {
            val gson = Gson()
            context.startActivity(
                Intent(context, VECloudGameActivity::class.java)
                    .putExtra(EXTRA_GAME, gson.toJson(game))
                    .putExtra(EXTRA_CONFIG, gson.toJson(config))
            )
        }
    }
}
